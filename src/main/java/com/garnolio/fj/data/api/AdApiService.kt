/*
 * Declares the ad reporting endpoints as suspending POSTs with a JSON body. loadAdInfo and
 * syncAdRecord answer with String data, and serverCallback answers with a Boolean.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Ad records and callbacks.
 */
interface AdApiService {
    @POST("api/loadAdInfo")
    suspend fun loadAdInfo(@Body request: AdInfoRequest): Response<BaseResponse<String>>

    @POST("api/syncAdRecord")
    suspend fun syncAdRecord(@Body request: SyncAdRecordRequest): Response<BaseResponse<String>>

    @POST("api/serverCallback")
    suspend fun serverCallback(@Body request: ServerCallbackRequest): Response<BaseResponse<Boolean>>
}
