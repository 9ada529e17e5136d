package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One page of novels.
 */
data class NovelTotalListData(
    @SerializedName("list")
    val list: List<NovelData> = emptyList()
)
