package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One barrage of a chapter; color and style are the picker indices.
 */
data class BarrageListData(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("content")
    val content: String = "",

    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("color")
    val color: Int = 0,

    @SerializedName("style")
    val style: Int = 0
)
