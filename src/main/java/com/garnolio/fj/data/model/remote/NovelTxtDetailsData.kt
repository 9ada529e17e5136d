package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The text of one novel chapter.
 */
data class NovelTxtDetailsData(
    @SerializedName("chapterId")
    val chapterId: String? = null,

    @SerializedName("chapterName")
    val chapterName: String? = null,

    @SerializedName("content")
    val content: String? = null
)
