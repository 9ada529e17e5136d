package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One member equity.
 */
data class EquitiesListData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("img")
    val img: String? = null
)
