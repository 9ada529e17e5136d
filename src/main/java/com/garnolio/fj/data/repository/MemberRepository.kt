/*
 * Fetches member equities, member comics and the user's decoration assets, and sets which asset is
 * worn, all through one MemberApiService. Each method builds its request object, runs the call
 * inside requestIO and passes the outcome to handleResult. It then hands the response's code,
 * message and body to checkResponse and returns that value as the typed result. The methods share
 * only the lazily built service, and no call order is imposed here.
 */
package com.garnolio.fj.data.repository

import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.data.api.AssetListRequest
import com.garnolio.fj.data.api.BookPageRequest
import com.garnolio.fj.data.api.MemberApiService
import com.garnolio.fj.data.api.UseAssetRequest
import com.garnolio.fj.data.api.config.RetrofitConfig
import com.garnolio.fj.data.model.remote.AssetListData
import com.garnolio.fj.data.model.remote.EquitiesListData
import com.garnolio.fj.data.model.remote.MemberComicListData

/**
 * Member equities, member comics and decoration assets.
 */
class MemberRepository : BaseRepository() {

    /**
     * Built on first access rather than with the repository; Kotlin's lazy makes later accesses
     * reuse the same instance.
     */
    private val apiService: MemberApiService by lazy {
        RetrofitConfig.createService(MemberApiService::class.java)
    }

    /**
     * pageNo and pageSize go unchanged into a BookPageRequest, the same request type that
     * memberComicList pages with.
     */
    suspend fun equitiesList(pageNo: Int, pageSize: Int): List<EquitiesListData> {
        val response = handleResult(requestIO { apiService.equitiesList(BookPageRequest(pageNo, pageSize)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun memberComicList(pageNo: Int, pageSize: Int): List<MemberComicListData> {
        val response = handleResult(requestIO { apiService.memberComicList(BookPageRequest(pageNo, pageSize)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /** The user's decoration assets of [type] ("wall", "avatar", "medal" or "gift"). */
    suspend fun assetList(type: String): List<AssetListData> {
        val response = handleResult(requestIO { apiService.assetList(AssetListRequest(type)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /** Wears the asset [id] of [type]; an empty id goes back to the default. */
    suspend fun useAsset(type: String, id: String): String {
        val response = handleResult(requestIO { apiService.useAsset(UseAssetRequest(type, id)) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
