package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * An opened comic: its info, chapters, whether it is collected, and the chapter id to resume from
 * (comicShelf, empty when none).
 */
data class ComicDetailsData(
    @SerializedName("comicInfo")
    val comicInfo: ComicData? = null,

    @SerializedName("comicChapter")
    val comicChapter: MutableList<ComicChapter> = mutableListOf(),

    @SerializedName("comicShelf")
    val comicShelf: String? = null,

    @SerializedName("favorites")
    var favorites: Boolean = false
)
