package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The server's system configuration: ad id, official account, customer service, the
 * agreement pages and the ad configuration.
 */
data class SystemInfo(
    @SerializedName("ad")
    val ad: AdInfo? = null,

    @SerializedName("system")
    val system: SystemConfig? = null,

    @SerializedName("complaintConfig")
    val complaintConfig: ComplaintConfig? = null,

    @SerializedName("serviceAgreementUrl")
    val serviceAgreementUrl: String? = null,

    @SerializedName("privacyAgreementUrl")
    val privacyAgreementUrl: String? = null,

    @SerializedName("adConfig")
    val adConfig: AdConfigInfo? = null
) {
    data class AdInfo(
        @SerializedName("id")
        val id: String? = null
    )

    data class SystemConfig(
        @SerializedName("official")
        val official: String? = null
    )

    /** jumpType: 1 and 3 open serviceUrl outside the app, 2 in the app's web page. */
    data class ComplaintConfig(
        @SerializedName("serviceUrl")
        val serviceUrl: String? = null,

        @SerializedName("jumpType")
        val jumpType: Int? = null
    )
}
