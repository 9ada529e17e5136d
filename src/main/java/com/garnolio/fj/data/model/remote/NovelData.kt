package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A novel as lists show it.
 */
data class NovelData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("details")
    val details: String? = null
)
