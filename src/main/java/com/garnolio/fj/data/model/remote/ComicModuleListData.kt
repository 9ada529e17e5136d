package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The two module rows of a home label: selected and new works.
 */
data class ComicModuleListData(
    @SerializedName("jingping")
    val jingping: List<ComicData> = emptyList(),

    @SerializedName("xinzuo")
    val xinzuo: List<ComicData> = emptyList()
)
