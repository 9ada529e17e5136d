package com.garnolio.fj.data.model.remote.book

import com.garnolio.fj.data.model.remote.NovelData
import com.google.gson.annotations.SerializedName

/**
 * The novel home: its list of novels.
 */
data class NovelHomeData(
    @SerializedName("list")
    val list: List<NovelData> = emptyList()
)
