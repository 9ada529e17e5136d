package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.ChapterModuleItem
import com.google.gson.annotations.SerializedName

/** One page of the comic shelf. */
data class ComicBookshelfRequest(
    @SerializedName("pageNo") val pageNo: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0
)

/** Shelf entries to delete. */
data class DelComicShelfRequest(
    @SerializedName("comicSelfIdList") val comicSelfIdList: List<String> = emptyList()
)

/** Opening a comic, with where it was opened from. */
data class UserClicksOnComicRequest(
    @SerializedName("comicId") val comicId: String = "",
    @SerializedName("clickSource") val clickSource: String = ""
)

/** Opening a chapter of a comic. */
data class UserClicksOnChapterRequest(
    @SerializedName("chapterId") val chapterId: String = "",
    @SerializedName("comicId") val comicId: String = ""
)

/** Collected comics to remove, as one bracketed id list such as "[id]". */
data class DeleteComicCollectRequest(
    @SerializedName("comicIdList") val comicIdList: String = ""
)

/** A comic to collect, or whose reading record starts. */
data class AddComicCollectRequest(
    @SerializedName("comicId") val comicId: String = ""
)

/** The reading record to end. */
data class UserReadingRecordEndRequest(
    @SerializedName("recordsId") val recordsId: String = ""
)

/** One page of a ranking. */
data class ComicMangaRankingRequest(
    @SerializedName("pageNo") val pageNo: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("sort") val sort: String = "",
    @SerializedName("type") val type: String = ""
)

/** One page of the user's collection. */
data class FindComicCollectRequest(
    @SerializedName("pageNo") val pageNo: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0
)

/** Recommendations beside a comic. */
data class ComicDetailPageRecommendationRequest(
    @SerializedName("comicId") val comicId: String = ""
)

/** One page of a classification filter. */
data class ComicClassPageRequest(
    @SerializedName("pageNo") val pageNo: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("types") val types: String = "",
    @SerializedName("serialize") val serialize: String = "",
    @SerializedName("sort") val sort: String = "",
    @SerializedName("classId") val classId: String = ""
)

/** The chapter the user reached. */
data class UserReadingRecordStartRequest(
    @SerializedName("chapterId") val chapterId: String = ""
)

/** Recommendations by sex. */
data class RecommendRequest(
    @SerializedName("sex") val sex: String = ""
)

/** A barrage sent on a chapter; color and style are the picker indices. */
data class SendBarrageRequest(
    @SerializedName("content") val content: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("color") val color: Int = 0,
    @SerializedName("style") val style: Int = 0,
    @SerializedName("comicId") val comicId: String = "",
    @SerializedName("chapterId") val chapterId: String = "",
    @SerializedName("comicName") val comicName: String = "",
    @SerializedName("chapterName") val chapterName: String = ""
)

/** Barrages of a chapter from startBarrageId on. */
data class BarrageListRequest(
    @SerializedName("comicId") val comicId: String = "",
    @SerializedName("chapterId") val chapterId: String = "",
    @SerializedName("startBarrageId") val startBarrageId: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0
)

/** Opening a member comic's chapter by an unlock type. */
data class MenberUserClicksOnChapterRequest(
    @SerializedName("memberComicId") val memberComicId: String = "",
    @SerializedName("chapterId") val chapterId: String = "",
    @SerializedName("unlockType") val unlockType: String = ""
)

/** The unlock config of one chapter, picked from the comic's chapter configs. */
data class ChapterConfigRequest(
    @SerializedName("comicId") val comicId: String = "",
    @SerializedName("chapterId") val chapterId: String = "",
    @SerializedName("chapterJson") val chapterJson: List<ChapterModuleItem> = emptyList()
)

/** Whether a member comic's chapter is unlocked. */
data class QueryMemberChapterUnlockRequest(
    @SerializedName("memberComicId") val memberComicId: String = "",
    @SerializedName("chapterId") val chapterId: String = ""
)
