/*
 * Declares the reporting and app lifecycle endpoints as suspend Retrofit POST calls. crashReport
 * and resourceAnomaly send a report and get a string back, and versionUpdate sends this app's
 * version and answers with VersionUpdateData. openApp and closeApp send no body, and only openApp
 * returns data, a SystemInfo.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.SystemInfo
import com.garnolio.fj.data.model.remote.VersionUpdateData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Crash and resource reports, version check, and app open and close.
 */
interface SystemApiService {
    @POST("api/crashReport")
    suspend fun crashReport(@Body request: CrashReportRequest): Response<BaseResponse<String>>

    @POST("api/resourceAnomaly")
    suspend fun resourceAnomaly(@Body request: ResourceAnomalyRequest): Response<BaseResponse<String>>

    @POST("api/versionUpdate")
    suspend fun versionUpdate(@Body request: VersionUpdateRequest): Response<BaseResponse<VersionUpdateData>>

    @POST("api/openApp")
    suspend fun openApp(): Response<BaseResponse<SystemInfo>>

    @POST("api/closeApp")
    suspend fun closeApp(): Response<BaseResponse<String>>
}
