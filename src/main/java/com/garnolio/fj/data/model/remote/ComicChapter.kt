package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One chapter (or episode) in a catalogue; sort gives the reading order, starting at 1.
 */
data class ComicChapter(
    @SerializedName("chapterId")
    val chapterId: String? = null,

    @SerializedName("chapterName")
    val chapterName: String? = null,

    @SerializedName("sort")
    val sort: Int = 0
)
