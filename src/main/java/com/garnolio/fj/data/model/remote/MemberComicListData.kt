package com.garnolio.fj.data.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A member comic with the unlock config of its chapters; memberExclusive 1 marks member-only.
 */
data class MemberComicListData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("comicId")
    val comicId: String? = null,

    @SerializedName("comicName")
    val comicName: String? = null,

    @SerializedName("imgH")
    val imgH: String? = null,

    @SerializedName("classIdName")
    val classIdName: List<String>? = null,

    @SerializedName("memberExclusive")
    val memberExclusive: Int? = null,

    @SerializedName("chapterJson")
    val chapterJson: List<ChapterModuleItem>? = null
) : Serializable
