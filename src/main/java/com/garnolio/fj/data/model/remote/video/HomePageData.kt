/*
 * Holds one home page entry that Gson decodes from JSON; a missing key leaves id and title empty
 * and sort zero.
 */
package com.garnolio.fj.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class HomePageData(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("sort")
    val sort: Int = 0
)
