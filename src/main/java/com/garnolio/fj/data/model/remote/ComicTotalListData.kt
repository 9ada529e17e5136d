package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One page of comics.
 */
data class ComicTotalListData(
    @SerializedName("list")
    val list: List<ComicData> = emptyList()
)
