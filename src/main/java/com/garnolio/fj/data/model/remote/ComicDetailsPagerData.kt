package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One page image of a chapter.
 */
data class ComicDetailsPagerData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("chapterId")
    val chapterId: String? = null,

    @SerializedName("img")
    val img: String? = null
)
