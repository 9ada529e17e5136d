package com.garnolio.fj.data.api

import com.google.gson.annotations.SerializedName

/** Logs this device in; an unknown device becomes a new guest user. */
data class LoginRequest(
    @SerializedName("deviceId") val deviceId: String = ""
)

/** The user's new name and gender. */
data class UpdateUserInfoRequest(
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("gender") val gender: String = ""
)

/** The phone number to bind. */
data class BindPhoneRequest(
    @SerializedName("phone") val phone: String = ""
)
