package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The total, month and day rankings of a home label.
 */
data class ComicChartListData(
    @SerializedName("comicZong")
    val comicZong: List<ComicData> = emptyList(),

    @SerializedName("comicYue")
    val comicYue: List<ComicData> = emptyList(),

    @SerializedName("comicRi")
    val comicRi: List<ComicData> = emptyList()
)
