/*
 * Declares the comic home tab's POST endpoints as suspend Retrofit calls, each answer a Response
 * around the server's BaseResponse envelope, so a caller checks the HTTP status and then the
 * envelope code, where 200 means success. The banner, ranking and module calls share
 * HomeDisplayDataRequest, so one display key picks the same home label for all three.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.ComicChartListData
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.data.model.remote.ComicModuleListData
import com.garnolio.fj.data.model.remote.ComicTotalListData
import com.garnolio.fj.data.model.remote.SearchHotListData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The comic home tab: banners, rankings, modules, waterfall and search.
 */
interface HomeApiService {
    /**
     * Sends no body, and the answer is a plain list rather than a page.
     */
    @POST("api/searchRanking")
    suspend fun searchRanking(): Response<BaseResponse<List<SearchHotListData>>>

    @POST("api/rotatingData")
    suspend fun rotatingData(@Body request: HomeDisplayDataRequest): Response<BaseResponse<List<ComicData>>>

    @POST("api/mangaRankingList")
    suspend fun mangaRankingList(@Body request: HomeDisplayDataRequest): Response<BaseResponse<ComicChartListData>>

    @POST("api/moduleData")
    suspend fun moduleData(@Body request: HomeDisplayDataRequest): Response<BaseResponse<ComicModuleListData>>

    /**
     * The paging numbers travel as strings in the body, unlike the Int paging of the other list
     * requests.
     */
    @POST("api/homeWaterfallFlow")
    suspend fun homeWaterfallFlow(@Body request: HomeWaterfallFlowRequest): Response<BaseResponse<ComicTotalListData>>

    @POST("api/comicSearch")
    suspend fun comicSearch(@Body request: ComicSearchRequest): Response<BaseResponse<List<ComicData>>>
}
