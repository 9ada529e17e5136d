package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A novel classification label; its id is the classId of a class page.
 */
data class NovelClassLabelListData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null
)
