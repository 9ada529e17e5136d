package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * An opened novel with its chapters.
 */
data class NovelDetailsData(
    @SerializedName("bookInfo")
    val bookInfo: NovelData? = null,

    @SerializedName("bookChapter")
    val bookChapter: List<ComicChapter>? = null
)
