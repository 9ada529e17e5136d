package com.garnolio.fj.data.model.remote.user

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user. The module expiry dates decide VIP state; token is set on login only.
 */
data class UserInfoData(
    @SerializedName("token")
    val token: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("balance")
    val balance: String? = null,

    @SerializedName("showUserId")
    val showUserId: String? = null,

    @SerializedName("headImgAssetImg")
    val headImgAssetImg: String? = null,

    @SerializedName("nameplateAssetImg")
    val nameplateAssetImg: String? = null,

    @SerializedName("backgroundAssetImg2")
    val backgroundAssetImg2: String? = null,

    @SerializedName("comicModuleExpiry")
    val comicModuleExpiry: String? = null,

    @SerializedName("novelModuleExpiry")
    val novelModuleExpiry: String? = null,

    @SerializedName("dramaModuleExpiry")
    val dramaModuleExpiry: String? = null
)
