package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One recharge announcement line.
 */
data class RechargeMessageListData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("content")
    val content: String? = null
)
