package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One page of the comic shelf (reading history); an entry's id is the comic id.
 */
data class ComicBookshelfData(
    @SerializedName("list")
    val list: List<ComicData> = emptyList()
)
