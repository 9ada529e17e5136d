/*
 * When an interstitial ad closes, this runs the base close handling, then shows a VIP dialog with
 * the remaining coupon time and a click listener, but only while the coupon window is still open.
 */
package com.garnolio.fj.ui.activity.comic

import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.ad.adaction.IntersAdStateDelegate
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.ui.dialog.AfterIntersVipDialog
import com.garnolio.fj.viewmodel.ads.AdsViewModel

class AfterIntersAdDelegate(private val activity: ComicDetailsActivity, adsViewModel: AdsViewModel, adId: String) : IntersAdStateDelegate(adsViewModel, adId) {
    override fun onAdClose(adInfo: AdEcpmInfo?, errMsg: String?) {
        super.onAdClose(adInfo, errMsg)
        // coupon stays valid for one hour after the stored time
        val endTime = SpUtil.getLong(activity.applicationContext, "KEY_COUPON_TIME", 0) + 3600000
        // A missing stored time reads as 0, so endTime is 3600000 and the dialog is skipped; a
        // time stored 1000 ms ago gives about 3599000 ms left.
        if (endTime > System.currentTimeMillis()) {
            val dialog = AfterIntersVipDialog(activity, endTime - System.currentTimeMillis())
            dialog.setListener(AfterIntersVipClickListener(activity))
            dialog.show()
        }
    }
}
