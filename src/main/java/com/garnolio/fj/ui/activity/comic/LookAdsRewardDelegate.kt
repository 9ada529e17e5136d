/*
 * Handles a rewarded ad opened from the activity. A completed reward sets a flag. When the ad
 * closes with that flag set, the eCPM and source go to the server, and the pay dialog is dismissed
 * if it is still showing. The base class handles both callbacks first.
 */
package com.garnolio.fj.ui.activity.comic

import android.os.Bundle
import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.ad.adaction.RewardAdStateDelegate
import com.garnolio.fj.ui.dialog.LoadingDialog
import com.garnolio.fj.viewmodel.ads.AdsViewModel

class LookAdsRewardDelegate(
    private val activity: ComicDetailsActivity,
    private val source: String, adsViewModel: AdsViewModel,
    adId: String,
    dialog: LoadingDialog
) : RewardAdStateDelegate(adsViewModel, adId, loadingDialog = dialog) {
    /**
     * Only ever set to true, so once a reward completes it stays set for this delegate.
     */
    var isComplete = false
    override fun onReward(
        adInfo: AdEcpmInfo?,
        transId: String?,
        isComplete: Boolean,
        tranWay: Int,
        adExtra: Bundle?
    ) {
        super.onReward(adInfo, transId, isComplete, tranWay, adExtra)
        if (isComplete) {
            this.isComplete = true
        }
    }

    override fun onAdClose(adInfo: AdEcpmInfo?, errMsg: String?) {
        super.onAdClose(adInfo, errMsg)
        if (isComplete) {
            // A null adInfo or ecpm is sent as the string "null".
            activity.viewModel.serverCallback(adInfo?.ecpm.toString(), source)
            // The activity must not be finishing or destroyed before the dialog is touched.
            if (!activity.isFinishing && !activity.isDestroyed && activity.payDialog?.isShowing == true) {
                activity.payDialog?.dismiss()
            }
        }
    }
}
