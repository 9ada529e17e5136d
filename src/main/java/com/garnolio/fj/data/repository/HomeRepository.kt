/*
 * Fetches home-screen and search data from a remote API whose service RetrofitConfig builds. Each
 * suspend method wraps one HomeApiService call in requestIO and passes the result through
 * handleResult. It then hands the Retrofit response's status code, message and body to
 * checkResponse, whose return is the method's typed result. All methods share one service
 * instance, created on first use.
 */
package com.garnolio.fj.data.repository

import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.data.api.ComicSearchRequest
import com.garnolio.fj.data.api.HomeApiService
import com.garnolio.fj.data.api.HomeDisplayDataRequest
import com.garnolio.fj.data.api.HomeWaterfallFlowRequest
import com.garnolio.fj.data.api.config.RetrofitConfig
import com.garnolio.fj.data.model.remote.ComicChartListData
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.data.model.remote.ComicModuleListData
import com.garnolio.fj.data.model.remote.ComicTotalListData
import com.garnolio.fj.data.model.remote.SearchHotListData

class HomeRepository : BaseRepository() {
    /**
     * Built on the first call of any method. Kotlin's default lazy is synchronized, so concurrent
     * first calls still create a single service.
     */
    private val homeApiService: HomeApiService by lazy {
        RetrofitConfig.createService(HomeApiService::class.java)
    }

    /**
     * Sends no request body, unlike every other call here, which wraps its arguments in a request
     * object.
     */
    suspend fun searchRanking(): List<SearchHotListData> {

        val response = handleResult(requestIO { homeApiService.searchRanking() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * display may be null and goes into the request unchanged, while the other display-based calls
     * require a non-null value.
     */
    suspend fun rotatingData(display: String?): List<ComicData> {
        val response = handleResult(requestIO { homeApiService.rotatingData(HomeDisplayDataRequest(display)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun mangaRankingList(display: String): ComicChartListData {
        val response = handleResult(requestIO { homeApiService.mangaRankingList(HomeDisplayDataRequest(display)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun moduleData(display: String): ComicModuleListData {
        val response = handleResult(requestIO { homeApiService.moduleData(HomeDisplayDataRequest(display)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * Paging values arrive as strings and are forwarded without parsing or range checks.
     */
    suspend fun homeWaterFallFlow(
        display: String,
        pageNo: String,
        pageSize: String
    ): ComicTotalListData {
        val response = handleResult(requestIO {
            homeApiService.homeWaterfallFlow(
                HomeWaterfallFlowRequest(display, pageSize, pageNo)
            )
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * The search term is sent as given, with no trimming or empty-string check before the request.
     */
    suspend fun comicSearch(comicName: String): List<ComicData> {
        val response = handleResult(requestIO {
            homeApiService.comicSearch(
                ComicSearchRequest(
                    comicName
                )
            )
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

}
