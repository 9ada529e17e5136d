package com.garnolio.fj.data.api

import com.google.gson.annotations.SerializedName

/** One page of a video list. */
data class FindVideoListRequest(
    @SerializedName("pageNo") val pageNo: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0
)

/** Favourite videos to remove, as one id list string. */
data class VideoDeleteFavoritesRequest(
    @SerializedName("videoIdList") val videoIdList: String = ""
)

/** A video to collect, open or start watching. */
data class ClickVideoCollectRequest(
    @SerializedName("videoId") val videoId: String = ""
)

/** Opening an episode of a video. */
data class ClickVideoChapterRequest(
    @SerializedName("videoId") val videoId: String = "",
    @SerializedName("chapterId") val chapterId: String = ""
)

/** The watch record to end. */
data class UserVideoReadingRequest(
    @SerializedName("recordsId") val recordsId: String = ""
)

/** Video search by name. */
data class VideoSearchForRequest(
    @SerializedName("videoName") val videoName: String = ""
)

/** The episode the user reached. */
data class UserByVideoChapterRequest(
    @SerializedName("chapterId") val chapterId: String = ""
)
