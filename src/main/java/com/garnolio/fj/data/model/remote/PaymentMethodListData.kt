package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A payment method; selected is 1 for the chosen one.
 */
data class PaymentMethodListData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("selected")
    var selected: Int = 0
)
