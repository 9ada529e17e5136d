package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A video as lists show it.
 */
data class VideoData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("img")
    val img: String? = null
)
