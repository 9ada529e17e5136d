package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The server's ad configuration.
 */
data class AdConfigInfo(
    @SerializedName("numberOfAds")
    val numberOfAds: Int? = null,

    @SerializedName("statusType")
    val statusType: String? = null,

    @SerializedName("apkDownloadUrl")
    val apkDownloadUrl: String? = null
)
