package com.garnolio.fj.data.api

import com.google.gson.annotations.SerializedName

/**
 * A home label's display key ("danman" or "hanman").
 */
data class HomeDisplayDataRequest(
    @SerializedName("display") val display: String? = null
)

/**
 * One waterfall page of a home label; pageSize comes before pageNo, as the caller passes them.
 */
data class HomeWaterfallFlowRequest(
    @SerializedName("display") val display: String = "",
    @SerializedName("pageSize") val pageSize: String = "",
    @SerializedName("pageNo") val pageNo: String = ""
)

/**
 * Comic search by name.
 */
data class ComicSearchRequest(
    @SerializedName("comicName") val comicName: String = ""
)
