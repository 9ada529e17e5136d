package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A started order and how to pay it: payWay h5, native or qr; payType wechat or ali; data is the
 * URL or pay string.
 */
data class PaymentData(
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("payWay")
    val payWay: String? = null,

    @SerializedName("payType")
    val payType: String? = null,

    @SerializedName("data")
    val data: String = ""
)
