package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every server answer; code 200 means success.
 */
data class BaseResponse<T>(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("data")
    val data: T? = null
)
