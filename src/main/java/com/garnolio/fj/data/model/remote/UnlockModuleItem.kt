package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One way to unlock a chapter: unlockType 1 free, 2 VIP, 3 watch unlockValue ads.
 */
data class UnlockModuleItem(
    @SerializedName("unlockType")
    val unlockType: Int = 0,

    @SerializedName("unlockValue")
    val unlockValue: Int = 0
) : Serializable
