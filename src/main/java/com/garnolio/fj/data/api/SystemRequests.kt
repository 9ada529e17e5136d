package com.garnolio.fj.data.api

import com.google.gson.annotations.SerializedName

/** A crash caught by CrashHandler. */
data class CrashReportRequest(
    @SerializedName("device_brand") val device_brand: String? = null,
    @SerializedName("device_model") val device_model: String? = null,
    @SerializedName("device_id") val device_id: String? = null,
    @SerializedName("system_version") val system_version: String? = null,
    @SerializedName("app_version") val app_version: String = "",
    @SerializedName("app_name") val app_name: String? = null,
    @SerializedName("error_type") val error_type: String = "",
    @SerializedName("error_message") val error_message: String? = null,
    @SerializedName("stack_trace") val stack_trace: String = ""
)

/** A resource (comic or video chapter) that failed to load. */
data class ResourceAnomalyRequest(
    @SerializedName("resourceId") val resourceId: String = "",
    @SerializedName("chapterId") val chapterId: String = "",
    @SerializedName("types") val types: String = ""
)

/** This app's version, asking for a newer one. */
data class VersionUpdateRequest(
    @SerializedName("versionCode") val versionCode: String = "",
    @SerializedName("versionName") val versionName: String = "",
    @SerializedName("adId") val adId: Int = 0,
    @SerializedName("platform") val platform: String = ""
)
