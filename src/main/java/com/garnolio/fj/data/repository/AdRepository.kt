/*
 * Sends ad records to the server through a Retrofit-created AdApiService: loading info for an ad,
 * syncing an ad behavior record, and a price and source callback. Each method builds a request
 * object from its arguments and, where given, the AdEcpmInfo fields, with defaults for null
 * fields. It runs the service call through BaseRepository's requestIO and handleResult, then
 * returns whatever checkResponse makes of the response's code, message and body. The service is
 * created lazily on first call and shared by all methods of the instance.
 */
package com.garnolio.fj.data.repository

import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.api.AdApiService
import com.garnolio.fj.data.api.AdInfoRequest
import com.garnolio.fj.data.api.ServerCallbackRequest
import com.garnolio.fj.data.api.SyncAdRecordRequest
import com.garnolio.fj.data.api.config.RetrofitConfig

/**
 * 广告相关的 Repository
 */
class AdRepository : BaseRepository() {

    /**
     * Built only on first access, so creating the repository does not touch RetrofitConfig; later
     * calls reuse the same instance.
     */
    private val adApiService: AdApiService by lazy {
        RetrofitConfig.createService(AdApiService::class.java)
    }

    /**
     * 广告信息加载
     */
    suspend fun loadAdInfo(
        userId: String,
        advertiserId: String,
        channelId: String,
        adsInfo: AdEcpmInfo,
    ): String {
        // Fields are passed by position, so their order must match AdInfoRequest's constructor;
        // null ad fields become empty strings, while userId, advertiserId and channelId are passed
        // as given.
        val request = AdInfoRequest(
            adsInfo.placementId ?: "",
            adsInfo.networkPlacementId ?: "",
            adsInfo.networkId ?: "",
            adsInfo.networkName ?: "",
            adsInfo.groupId ?: "",
            adsInfo.abFlag ?: "",
            adsInfo.loadPriority ?: "",
            adsInfo.playPriority ?: "",
            adsInfo.ecpm ?: "",
            adsInfo.currency ?: "",
            adsInfo.isHeaderBidding ?: "",
            adsInfo.requestId ?: "",
            userId,
            adsInfo.adType ?: "",
            adsInfo.networkAdType ?: "",
            adsInfo.scene ?: "",
            "",
            "",
            adsInfo.bidType ?: "",
            adsInfo.adSourceIndex ?: "",
            adsInfo.channelObject ?: "",
            advertiserId,
            channelId,
        )
        val response = handleResult(requestIO { adApiService.loadAdInfo(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 回调服务器广告信息
     */
    suspend fun syncAdRecord(
        adsInfo: AdEcpmInfo,
        groupId: String,
        adBehavior: String,
        packageName: String,
        num: Int,
        isPreAd : Boolean,
        triggerPoint : String
    ): String {
        // Overdue when the configured ad count is at most num: numberOfAds 5 with num 3 gives
        // false and "0", while num 5 gives true and "1". A missing adData or count is treated as
        // 0, so any num of 0 or more is overdue.
        val isOverdue = (AppDataManager.adData?.numberOfAds ?: 0) <= num
        // Unlike loadAdInfo, ecpm falls back to "0" rather than an empty string.
        val request = SyncAdRecordRequest(
            group_id = groupId,
            ad_type = adsInfo.adType ?: "",
            network_id = adsInfo.networkId ?: "",
            ad_unique_id = adsInfo.adUniqueId ?: "",
            request_id = adsInfo.requestId ?: "",
            ad_behavior = adBehavior,
            ecpm = adsInfo.ecpm ?: "0",
            package_name = packageName,
            placement_id = adsInfo.placementId ?: "",
            trigger_point = triggerPoint,
            is_pre_ad = isPreAd,
            ad_index = num,
            overdue = if(isOverdue) "1" else "0"
        )
        val response = handleResult(requestIO { adApiService.syncAdRecord(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 回调服务器广告信息
     */
    suspend fun serverCallback(
        price: String,
        source: String
    ): Boolean {
        val request = ServerCallbackRequest(
            price,
            source
        )
        val response = handleResult(requestIO { adApiService.serverCallback(request) })
        // The request path is the same as in the other methods, but here the caller receives
        // checkResponse's result as a Boolean.
        return checkResponse(response.code(), response.message(), response.body())
    }

}
