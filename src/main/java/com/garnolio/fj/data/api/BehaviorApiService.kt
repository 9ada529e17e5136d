/*
 * Declares one suspending POST that sends a BehaviorRequest as the body and answers with String
 * data inside a BaseResponse.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * User behaviour reports.
 */
interface BehaviorApiService {
    @POST("api/behaviorAdd")
    suspend fun behaviorAdd(@Body request: BehaviorRequest): Response<BaseResponse<String>>
}
