/*
 * Reports a user behavior record to the server. behaviorAdd packs its nine strings into a
 * BehaviorRequest and sends it through a lazily created BehaviorApiService, wrapped in
 * BaseRepository's requestIO and handleResult. It returns what checkResponse makes of the
 * response's code, message and body.
 */
package com.garnolio.fj.data.repository

import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.data.api.BehaviorApiService
import com.garnolio.fj.data.api.BehaviorRequest
import com.garnolio.fj.data.api.config.RetrofitConfig

/**
 * 用户行为相关的 Repository
 */
class BehaviorRepository : BaseRepository() {

    private val apiService: BehaviorApiService by lazy {
        RetrofitConfig.createService(BehaviorApiService::class.java)
    }

    /**
     * 上报用户行为记录
     */
    suspend fun behaviorAdd(
        triggerPoint: String,
        behaviorModule: String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType: String,
        contentName: String,
        contentDetail: String,
        referer: String,
        behaviorDetail: String
    ): String {
        // Arguments are positional, so their order must match BehaviorRequest's constructor; no
        // value is defaulted or checked here.
        val request = BehaviorRequest(triggerPoint, behaviorModule, behaviorType, behaviorTarget, behaviorTargetType, contentName, contentDetail, referer, behaviorDetail)
        val response = handleResult(requestIO { apiService.behaviorAdd(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }


}
