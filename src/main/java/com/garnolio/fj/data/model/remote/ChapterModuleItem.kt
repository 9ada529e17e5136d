package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The unlock config of one member chapter.
 */
data class ChapterModuleItem(
    @SerializedName("chapterId")
    val chapterId: String? = null,

    @SerializedName("unlock")
    val unlock: List<UnlockModuleItem>? = null
) : Serializable
