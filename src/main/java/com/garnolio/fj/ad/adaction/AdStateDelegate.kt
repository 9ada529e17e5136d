package com.garnolio.fj.ad.adaction

import com.cssky.adadapter.listener.AdListener
import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.ad.AdIdGenerator
import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * Receives the SDK's events for one ad asked for at trigger point [adId] and reports them to the
 * server: the ad's info and a "show" record when it shows.
 */
abstract class AdStateDelegate(
    private val adsViewModel: AdsViewModel,
    private val adId: String,
    private val groupId: String = AdIdGenerator.generateIdForAdGroupId(),
    private val isPreAd: Boolean = false,
    private val num: Int = 1,
) : AdListener {

    override fun onAdShow(adInfo: AdEcpmInfo?) {
        adInfo ?: return
        adsViewModel.loadAdInfo(adInfo)
        syncAdRecord(adInfo, "show")
    }

    protected fun syncAdRecord(adInfo: AdEcpmInfo, adBehavior: String) {
        adsViewModel.syncAdRecord(adInfo, groupId, adBehavior, num, isPreAd, adId)
    }
}
