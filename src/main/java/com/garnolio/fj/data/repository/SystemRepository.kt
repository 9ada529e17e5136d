/*
 * Sends crash and resource-anomaly reports, asks for a version update, and tells the server when
 * the app opens and closes, all through one SystemApiService. Every method wraps its call in
 * requestIO, passes the outcome to handleResult, and returns what checkResponse makes of the
 * response code, message and body. openApp is the one call whose answer is the SystemInfo
 * configuration, while the report and close calls answer a String.
 */
package com.garnolio.fj.data.repository

import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.data.api.CrashReportRequest
import com.garnolio.fj.data.api.ResourceAnomalyRequest
import com.garnolio.fj.data.api.SystemApiService
import com.garnolio.fj.data.api.VersionUpdateRequest
import com.garnolio.fj.data.api.config.RetrofitConfig
import com.garnolio.fj.data.model.remote.SystemInfo
import com.garnolio.fj.data.model.remote.VersionUpdateData

/**
 * Crash and resource reports, the version check, and app open and close.
 */
class SystemRepository : BaseRepository() {

    /**
     * Created on first use and reused after, so a repository that is built but never called makes
     * no service.
     */
    private val apiService: SystemApiService by lazy {
        RetrofitConfig.createService(SystemApiService::class.java)
    }

    /**
     * Parameter names are snake_case because App calls this with named arguments.
     */
    suspend fun crashReport(
        device_brand: String?,
        device_model: String?,
        device_id: String?,
        system_version: String?,
        app_version: String,
        app_name: String?,
        error_type: String,
        error_message: String?,
        stack_trace: String
    ): String {
        // Arguments are passed by position, so their order here must match CrashReportRequest's
        // constructor; two swapped String parameters would still compile.
        val request = CrashReportRequest(
            device_brand, device_model, device_id, system_version, app_version,
            app_name, error_type, error_message, stack_trace
        )
        val response = handleResult(requestIO { apiService.crashReport(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * types is forwarded as one String beside the resource and chapter ids, with no splitting or
     * checking here.
     */
    suspend fun resourceAnomaly(resourceId: String, chapterId: String, types: String): String {
        val response = handleResult(requestIO {
            apiService.resourceAnomaly(ResourceAnomalyRequest(resourceId, chapterId, types))
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun versionUpdate(versionCode: String, versionName: String, adId: Int, platform: String): VersionUpdateData {
        val response = handleResult(requestIO {
            apiService.versionUpdate(VersionUpdateRequest(versionCode, versionName, adId, platform))
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun openApp(): SystemInfo {
        val response = handleResult(requestIO { apiService.openApp() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun closeApp(): String {
        val response = handleResult(requestIO { apiService.closeApp() })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
