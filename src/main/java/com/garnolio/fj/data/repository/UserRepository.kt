/*
 * Wraps the user endpoints of UserApiService: device login, reading and editing the profile,
 * listing orders, and binding or unbinding a phone. Each method builds its request if it has one,
 * runs the call in requestIO and feeds the result to handleResult. It returns checkResponse's
 * value for the response code, message and body. All methods share the one lazily created service.
 * login, findUserInfo, bindPhone and unbindPhone answer a UserInfoData, while updateUserInfo
 * answers a String.
 */
package com.garnolio.fj.data.repository

import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.data.api.BindPhoneRequest
import com.garnolio.fj.data.api.LoginRequest
import com.garnolio.fj.data.api.UpdateUserInfoRequest
import com.garnolio.fj.data.api.UserApiService
import com.garnolio.fj.data.api.config.RetrofitConfig
import com.garnolio.fj.data.model.remote.user.OrderListData
import com.garnolio.fj.data.model.remote.user.UserInfoData

/**
 * Login, the user's profile, phone and orders.
 */
class UserRepository : BaseRepository() {

    private val apiService: UserApiService by lazy {
        RetrofitConfig.createService(UserApiService::class.java)
    }

    /**
     * Logs this device in; the answer carries the token that later calls send.
     */
    suspend fun login(deviceId: String): UserInfoData {
        val response = handleResult(requestIO { apiService.login(LoginRequest(deviceId)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun findUserInfo(): UserInfoData {
        val response = handleResult(requestIO { apiService.findUserInfo() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * name and gender go unchanged into UpdateUserInfoRequest; the answer is a String, not the
     * updated user, so a fresh profile comes from findUserInfo.
     */
    suspend fun updateUserInfo(name: String, gender: String): String {
        val response = handleResult(requestIO { apiService.updateUserInfo(UpdateUserInfoRequest(name, gender)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * Sends no paging arguments; the list is whatever one answer carries.
     */
    suspend fun underTheNameOfTheOrder(): List<OrderListData> {
        val response = handleResult(requestIO { apiService.underTheNameOfTheOrder() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /** Binds [phone] to the user; answers the updated user. */
    suspend fun bindPhone(phone: String): UserInfoData {
        val response = handleResult(requestIO { apiService.bindPhone(BindPhoneRequest(phone)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /** Removes the user's phone; answers the updated user. */
    suspend fun unbindPhone(): UserInfoData {
        val response = handleResult(requestIO { apiService.unbindPhone() })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
