package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A hot search entry.
 */
data class SearchHotListData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null
)
