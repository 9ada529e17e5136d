package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One episode and the URL that plays it.
 */
data class VideoDetailsChapterListData(
    @SerializedName("chapterId")
    val chapterId: String? = null,

    @SerializedName("chapterName")
    val chapterName: String? = null,

    @SerializedName("url")
    val url: String? = null
)
