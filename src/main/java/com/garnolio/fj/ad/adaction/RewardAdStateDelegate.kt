/*
 * Handles one rewarded ad. The optional loading dialog closes when the ad loads or closes, and the
 * class notes that the reward arrived. Besides the base class's "show" record, it also sends a
 * "reward" record.
 */
package com.garnolio.fj.ad.adaction

import android.os.Bundle
import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.ad.AdIdGenerator
import com.garnolio.fj.ui.dialog.LoadingDialog
import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * Events of a rewarded ad. [loadingDialog] shows while the ad loads; [isRewardArrived] tells,
 * once the ad closes, whether the reward was granted.
 */
open class RewardAdStateDelegate(
    adsViewModel: AdsViewModel,
    adId: String,
    groupId: String = AdIdGenerator.generateIdForAdGroupId(),
    isPreAd: Boolean = false,
    num: Int = 1,
    internal val loadingDialog: LoadingDialog? = null,
) : AdStateDelegate(adsViewModel, adId, groupId, isPreAd, num) {

    /**
     * For callers that only add a loading dialog: this gives a fresh group id, marks the ad as not
     * a pre-ad and sets its index to 1.
     */
    constructor(adsViewModel: AdsViewModel, adId: String, loadingDialog: LoadingDialog?) :
        this(adsViewModel, adId, AdIdGenerator.generateIdForAdGroupId(), false, 1, loadingDialog)

    var isRewardArrived = false
        private set

    override fun onAdLoaded(adInfo: AdEcpmInfo?) {
        loadingDialog?.dismiss()
    }

    /**
     * The flag is set even when adInfo is null; only the server record needs adInfo.
     */
    override fun onReward(adInfo: AdEcpmInfo?, transId: String?, isComplete: Boolean, tranWay: Int, adExtra: Bundle?) {
        isRewardArrived = true
        adInfo?.let { syncAdRecord(it, "reward") }
    }

    override fun onAdClose(adInfo: AdEcpmInfo?, errMsg: String?) {
        loadingDialog?.dismiss()
    }
}
