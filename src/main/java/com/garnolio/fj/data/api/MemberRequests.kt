package com.garnolio.fj.data.api

import com.google.gson.annotations.SerializedName

/** The user's decoration assets of one type: "wall", "avatar", "medal" or "gift". */
data class AssetListRequest(
    @SerializedName("type") val type: String = ""
)

/** Wears the asset id of a type; an empty id goes back to the default. */
data class UseAssetRequest(
    @SerializedName("type") val type: String = "",
    @SerializedName("id") val id: String = ""
)
