/*
 * Declares the member and decoration endpoints as suspend Retrofit POST calls. Both member lists
 * take the shared BookPageRequest paging body and answer with plain lists. Assets are read by type
 * with assetList, and one is worn through useAsset, where an empty id goes back to the default.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.AssetListData
import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.EquitiesListData
import com.garnolio.fj.data.model.remote.MemberComicListData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Member equities and member comics, paged, and the user's decoration assets.
 */
interface MemberApiService {
    @POST("api/equitiesList")
    suspend fun equitiesList(@Body request: BookPageRequest): Response<BaseResponse<List<EquitiesListData>>>

    @POST("api/memberComicList")
    suspend fun memberComicList(@Body request: BookPageRequest): Response<BaseResponse<List<MemberComicListData>>>

    @POST("api/assetList")
    suspend fun assetList(@Body request: AssetListRequest): Response<BaseResponse<List<AssetListData>>>

    @POST("api/useAsset")
    suspend fun useAsset(@Body request: UseAssetRequest): Response<BaseResponse<String>>
}
