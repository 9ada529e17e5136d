package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A comic as lists, banners and the reading screen show it; imgW and imgH are its wide and tall
 * cover image URLs.
 */
data class ComicData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("imgW")
    val imgW: String? = null,

    @SerializedName("imgH")
    val imgH: String? = null,

    @SerializedName("serialize")
    val serialize: String? = null,

    @SerializedName("details")
    val details: String? = null,

    @SerializedName("classIdName")
    val classIdName: List<String>? = null
)
