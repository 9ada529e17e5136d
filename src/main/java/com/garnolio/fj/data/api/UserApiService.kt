/*
 * Declares the account endpoints as suspend Retrofit POST calls. login names the device by
 * deviceId alone, and login, findUserInfo, bindPhone and unbindPhone all answer with UserInfoData,
 * so a caller can refresh the profile from any of them. findUserInfo, underTheNameOfTheOrder and
 * unbindPhone send no body, so only the token header added to each request goes with them.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.user.OrderListData
import com.garnolio.fj.data.model.remote.user.UserInfoData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Login, the user's profile, phone and orders.
 */
interface UserApiService {
    @POST("api/login")
    suspend fun login(@Body request: LoginRequest): Response<BaseResponse<UserInfoData>>

    @POST("api/findUserInfo")
    suspend fun findUserInfo(): Response<BaseResponse<UserInfoData>>

    @POST("api/updateUserInfo")
    suspend fun updateUserInfo(@Body request: UpdateUserInfoRequest): Response<BaseResponse<String>>

    @POST("api/underTheNameOfTheOrder")
    suspend fun underTheNameOfTheOrder(): Response<BaseResponse<List<OrderListData>>>

    @POST("api/bindPhone")
    suspend fun bindPhone(@Body request: BindPhoneRequest): Response<BaseResponse<UserInfoData>>

    @POST("api/unbindPhone")
    suspend fun unbindPhone(): Response<BaseResponse<UserInfoData>>
}
