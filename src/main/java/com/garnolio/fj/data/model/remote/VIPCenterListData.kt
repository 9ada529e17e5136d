package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A VIP plan; type names the module it opens.
 */
data class VIPCenterListData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("originalPrice")
    val originalPrice: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("selected")
    var selected: Boolean = false
)
