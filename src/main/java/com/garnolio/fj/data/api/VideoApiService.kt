/*
 * Declares the video endpoints as suspend Retrofit POST calls returning a Response around a
 * BaseResponse envelope. FindVideoListRequest is the one paging body of getFindVideoList,
 * getFindVideoCollectList and findShelfList, each answering with a VideoTotalListData page, while
 * videoHomeList and videoSearchFor return plain lists. ClickVideoCollectRequest, which holds only
 * videoId, is the body for collecting, opening and starting a watch record.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.VideoData
import com.garnolio.fj.data.model.remote.VideoDetailsChapterListData
import com.garnolio.fj.data.model.remote.VideoDetailsData
import com.garnolio.fj.data.model.remote.VideoTotalListData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Videos: home list, lists, favourites, details, episodes, watch records and search.
 */
interface VideoApiService {
    @POST("api/videoHomeList")
    suspend fun videoHomeList(): Response<BaseResponse<List<VideoData>>>

    @POST("api/getFindVideoList")
    suspend fun getFindVideoList(@Body request: FindVideoListRequest): Response<BaseResponse<VideoTotalListData>>

    @POST("api/videoDeleteFavorites")
    suspend fun videoDeleteFavorites(@Body request: VideoDeleteFavoritesRequest): Response<BaseResponse<String>>

    @POST("api/clickVideoCollect")
    suspend fun clickVideoCollect(@Body request: ClickVideoCollectRequest): Response<BaseResponse<String>>

    @POST("api/clickVideo")
    suspend fun clickVideo(@Body request: ClickVideoCollectRequest): Response<BaseResponse<VideoDetailsData>>

    /**
     * Opens one episode, keyed by both videoId and chapterId.
     */
    @POST("api/clickVideoChapter")
    suspend fun clickVideoChapter(@Body request: ClickVideoChapterRequest): Response<BaseResponse<VideoDetailsChapterListData>>

    @POST("api/userVideoReadingRecordStart")
    suspend fun userVideoReadingRecordStart(@Body request: ClickVideoCollectRequest): Response<BaseResponse<String>>

    /**
     * Ends a watch record by its recordsId, as the counterpart of userVideoReadingRecordStart.
     */
    @POST("api/userVideoReadingRecordEnd")
    suspend fun userVideoReadingRecordEnd(@Body request: UserVideoReadingRequest): Response<BaseResponse<String>>

    @POST("api/getFindVideoCollectList")
    suspend fun getFindVideoCollectList(@Body request: FindVideoListRequest): Response<BaseResponse<VideoTotalListData>>

    @POST("api/findShelfList")
    suspend fun findShelfList(@Body request: FindVideoListRequest): Response<BaseResponse<VideoTotalListData>>

    @POST("api/videoSearchFor")
    suspend fun videoSearchFor(@Body request: VideoSearchForRequest): Response<BaseResponse<List<VideoData>>>

    /**
     * Reports the episode the user reached by chapterId, and unlike the book counterpart it
     * answers with a Boolean.
     */
    @POST("api/userByVideoChapter")
    suspend fun userByVideoChapter(@Body request: UserByVideoChapterRequest): Response<BaseResponse<Boolean>>
}
