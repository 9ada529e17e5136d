package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One page of a novel's chapters.
 */
data class NovelCatalogueTotalListData(
    @SerializedName("list")
    val list: List<ComicChapter> = emptyList()
)
