package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One page of videos.
 */
data class VideoTotalListData(
    @SerializedName("list")
    val list: List<VideoData> = emptyList()
)
