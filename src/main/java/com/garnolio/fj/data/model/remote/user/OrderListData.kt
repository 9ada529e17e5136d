/*
 * Holds one order record that Gson decodes from a remote JSON response, with each field bound to
 * the key of the same name.
 */
package com.garnolio.fj.data.model.remote.user

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so a missing key stays null and prices and
 * times stay as text.
 */
data class OrderListData(
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("payTime")
    val payTime: String? = null,

    @SerializedName("tradeNo")
    val tradeNo: String? = null,

    @SerializedName("payPrice")
    val payPrice: String? = null,

    @SerializedName("payStatus")
    val payStatus: String? = null,

    @SerializedName("goodsTitle")
    val goodsTitle: String? = null,

    @SerializedName("addTime")
    val addTime: String? = null,

    @SerializedName("orderStatus")
    val orderStatus: String? = null
)
