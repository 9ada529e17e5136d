/*
 * Each method starts one launchRequest on the lazily created AdRepository and adds app-level
 * values itself, so callers pass only the ad data and its context. Nothing is published on
 * success.
 */
package com.garnolio.fj.viewmodel.ads

import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.repository.AdRepository

/**
 * Reports the app's ad events to the server; the ad state delegates hand them in.
 */
class AdsViewModel : BaseViewModel() {

    private val adRepository by lazy { AdRepository() }

    fun loadAdInfo(adsInfo: AdEcpmInfo) {
        // The user id comes from App.instance, and an empty string is sent when showUserId is
        // null; the advertiser and sub-channel come from string resources.
        val app = App.instance
        launchRequest(
            request = {
                adRepository.loadAdInfo(
                    app.userInfo.showUserId ?: "",
                    app.getString(R.string.ads_advertiser),
                    app.getString(R.string.sub_channel_id),
                    adsInfo
                )
            },
            onError = { errorState.value = it }
        )
    }

    fun syncAdRecord(adsInfo: AdEcpmInfo, groupId: String, adBehavior: String, num: Int, isPreAd: Boolean, triggerPoint: String) {
        // Inserts the app's package name between adBehavior and num; the other arguments pass
        // through in order.
        launchRequest(
            request = {
                adRepository.syncAdRecord(adsInfo, groupId, adBehavior, App.instance.packageName, num, isPreAd, triggerPoint)
            },
            onError = { errorState.value = it }
        )
    }
}
