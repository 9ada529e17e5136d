package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A comic classification label; its id is the classId of a class page.
 */
data class ComicClassLabelData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null
)
