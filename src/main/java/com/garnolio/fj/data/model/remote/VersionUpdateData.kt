package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * A newer app version: its name, what changed, and where to download it.
 */
data class VersionUpdateData(
    @SerializedName("versionName")
    val versionName: String? = null,

    @SerializedName("content")
    val content: String? = null,

    @SerializedName("url")
    val url: String? = null
)
