package com.garnolio.fj.data.model.remote.book

import com.garnolio.fj.data.model.remote.NovelData
import com.google.gson.annotations.SerializedName

/**
 * The novel home: recommended novels and the main list.
 */
data class NovelHomeData(
    @SerializedName("recommend")
    val recommend: List<NovelData> = emptyList(),

    @SerializedName("list")
    val list: List<NovelData> = emptyList()
)
