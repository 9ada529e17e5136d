/*
 * Wraps each VideoApiService endpoint in a suspend method that builds the endpoint's request
 * object from its arguments, runs the call through requestIO and handleResult, and returns
 * whatever checkResponse yields from the response's code, message and body. The only shared state
 * is the lazily created service, so the methods need no call order. Several endpoints share a
 * request type, so the service method called, not the request type, decides which operation runs.
 */
package com.garnolio.fj.data.repository

import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.data.api.ClickVideoChapterRequest
import com.garnolio.fj.data.api.ClickVideoCollectRequest
import com.garnolio.fj.data.api.FindVideoListRequest
import com.garnolio.fj.data.api.UserByVideoChapterRequest
import com.garnolio.fj.data.api.UserVideoReadingRequest
import com.garnolio.fj.data.api.VideoApiService
import com.garnolio.fj.data.api.VideoDeleteFavoritesRequest
import com.garnolio.fj.data.api.VideoSearchForRequest
import com.garnolio.fj.data.api.config.RetrofitConfig
import com.garnolio.fj.data.model.remote.VideoData
import com.garnolio.fj.data.model.remote.VideoDetailsChapterListData
import com.garnolio.fj.data.model.remote.VideoDetailsData
import com.garnolio.fj.data.model.remote.VideoTotalListData

class VideoRepository : BaseRepository() {


    /**
     * 视频相关接口服务
     * 通过 RetrofitConfig 统一创建和管理
     */
    private val videoApiService: VideoApiService by lazy {
        // Kotlin's default lazy is synchronized, so the service is built once on first use and
        // reused by every later call.
        RetrofitConfig.createService(VideoApiService::class.java)
    }

    /*首页视频列表*/
    suspend fun videoHomeList(): List<VideoData>? {
        // This is the only method whose declared result is nullable, so its callers must handle
        // null.
        val result = handleResult(requestIO {
            videoApiService.videoHomeList()
        })
        // Every method here ends with this same call, so a change to checkResponse affects all of
        // them.
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    //    查詢視頻
    suspend fun getFindVideoList(
        pageNo: Int,
        pageSize: Int,
    ): VideoTotalListData {
        // pageNo and pageSize are forwarded unchanged with no range check. For example, pageNo 2
        // and pageSize 20 become FindVideoListRequest(2, 20).
        val videoListRequest = FindVideoListRequest(
            pageNo,
            pageSize
        )
        val result = handleResult(requestIO {
            videoApiService.getFindVideoList(videoListRequest)
        })
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    //    視頻刪除
    suspend fun videoDeleteFavorites(bookIdList: String): String {
        // The whole bookIdList string goes into one request as given. It is neither split nor
        // validated here, so the caller must already have formatted it.
        val videoDeleteFavoritesRequest = VideoDeleteFavoritesRequest(bookIdList)
        val result = handleResult(requestIO {
            videoApiService.videoDeleteFavorites(videoDeleteFavoritesRequest)
        })
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    //    點擊視頻收藏
    suspend fun clickVideoCollect(videoId: String): String {
        val clickVideoCollectRequest = ClickVideoCollectRequest(videoId)
        val result = handleResult(requestIO {
            videoApiService.clickVideoCollect(clickVideoCollectRequest)
        })
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    //    點擊視頻
    suspend fun clickVideo(videoId: String): VideoDetailsData {
        // This call uses the same request type as clickVideoCollect and carries only the video id.
        // It returns VideoDetailsData rather than a String.
        val clickVideoRequest = ClickVideoCollectRequest(videoId)
        val result = handleResult(requestIO {
            videoApiService.clickVideo(clickVideoRequest)
        })
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    //    點擊視頻章節
    suspend fun clickVideoChapter(
        videoId: String,
        chapterId: String
    ): VideoDetailsChapterListData {
        val clickVideoChapterRequest = ClickVideoChapterRequest(videoId, chapterId)
        val result = handleResult(requestIO {
            videoApiService.clickVideoChapter(clickVideoChapterRequest)
        })
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    //開始視頻觀看記錄
    suspend fun userVideoReadingRecordStart(
        videoId: String,
    ): String {
        // A viewing record is started from the video id alone, reusing ClickVideoCollectRequest.
        // The matching end call takes a records id instead.
        val clickVideoRequest = ClickVideoCollectRequest(videoId)
        val result = handleResult(requestIO {
            videoApiService.userVideoReadingRecordStart(clickVideoRequest)
        })
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    //結束視頻觀看記錄
    suspend fun userVideoReadingRecordEnd(recordsId: String): String {
        // Only the records id is sent, so the caller must supply the id of the record to close.
        val request = UserVideoReadingRequest(recordsId)
        val response = handleResult(requestIO {
            videoApiService.userVideoReadingRecordEnd(request)
        })
        return checkResponse(
            response.code(),
            response.message(),
            response.body()
        )
    }

    //    查詢視頻收藏
    suspend fun getFindVideoCollectList(
        pageNo: Int,
        pageSize: Int,
    ): VideoTotalListData {
        // This builds the same paging request as getFindVideoList and findShelfList, so a change
        // to FindVideoListRequest affects all three.
        val videoListRequest = FindVideoListRequest(
            pageNo,
            pageSize
        )
        val result = handleResult(requestIO {
            videoApiService.getFindVideoCollectList(videoListRequest)
        })
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    //    查詢書架列表
    suspend fun findShelfList(pageNo: Int, pageSize: Int): VideoTotalListData {
        val videoListRequest = FindVideoListRequest(
            pageNo,
            pageSize
        )
        val result = handleResult(requestIO {
            videoApiService.findShelfList(videoListRequest)
        })
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    //    搜索視頻
    suspend fun videoSearchFor(
        videoName: String,
    ): List<VideoData> {
        val videoSearchForRequest = VideoSearchForRequest(
            videoName
        )
        val result = handleResult(requestIO {
            videoApiService.videoSearchFor(videoSearchForRequest)
        })


        // The search term goes out as given, with no trimming or empty-string check in this
        // method.
        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }

    /**
     * Sends only the chapter id and returns the checked body as a Boolean.
     */
    suspend fun userByVideoChapter(
       chapterId: String,
    ): Boolean {
        val userByVideoChapterRequest = UserByVideoChapterRequest(
           chapterId
        )
        val result = handleResult(requestIO {
            videoApiService.userByVideoChapter(userByVideoChapterRequest)
        })


        return checkResponse(
            result.code(),
            result.message(),
            result.body()
        )
    }
}
