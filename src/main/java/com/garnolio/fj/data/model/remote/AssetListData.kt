package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A decoration asset; useDress is 1 while it is worn.
 */
data class AssetListData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("assetName")
    val assetName: String? = null,

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("useDress")
    val useDress: Int? = null
)
