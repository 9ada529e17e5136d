package com.garnolio.fj.data.api

import com.google.gson.annotations.SerializedName

/** The plans offered to this app version. */
data class MemberPriceListRequest(
    @SerializedName("versionCode") val versionCode: String = ""
)

/** The outcome the app saw for an order. */
data class StartPaymentFailedRequest(
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("status") val status: String = ""
)

/** Starts an order for a plan with a payment method. */
data class InitiationOfPaymentRequest(
    @SerializedName("methodId") val methodId: String = "",
    @SerializedName("priceId") val priceId: String = "",
    @SerializedName("purchaseSource") val purchaseSource: String = "",
    @SerializedName("sourceId") val sourceId: String = "",
    @SerializedName("versionCode") val versionCode: String = "",
    @SerializedName("channel") val channel: String = ""
)

/** The payment methods offered to this app version. */
data class PaymentMethodRequest(
    @SerializedName("versionNumber") val versionNumber: String = ""
)

/** The order whose payment state is asked. */
data class QueryPatmentRequest(
    @SerializedName("orderId") val orderId: String = ""
)
