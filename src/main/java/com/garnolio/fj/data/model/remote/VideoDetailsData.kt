package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * An opened video's episodes.
 */
data class VideoDetailsData(
    @SerializedName("videoChapter")
    val videoChapter: List<ComicChapter>? = null
)
