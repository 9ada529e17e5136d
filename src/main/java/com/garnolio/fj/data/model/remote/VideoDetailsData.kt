package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * An opened video with its episodes.
 */
data class VideoDetailsData(
    @SerializedName("videoInfo")
    val videoInfo: VideoData? = null,

    @SerializedName("videoChapter")
    val videoChapter: List<ComicChapter>? = null,

    @SerializedName("favorites")
    val favorites: Boolean = false
)
