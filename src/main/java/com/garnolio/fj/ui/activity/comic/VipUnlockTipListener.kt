/*
 * Handles the VIP unlock tip dialog. Each confirm shows a rewarded ad with a new
 * SureRewardAdDelegate that shares this listener's counter and dialog references, so progress adds
 * up across ads. Closing the dialog does nothing.
 */
package com.garnolio.fj.ui.activity.comic

import com.garnolio.fj.App
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.dialog.VipUnlockDialog
import kotlin.jvm.internal.Ref

class VipUnlockTipListener(
    private val activity: ComicDetailsActivity,
    private val adsNum: Ref.IntRef,
    private val tipDialog: Ref.ObjectRef<VipUnlockDialog>
) : VipUnlockDialog.TipListener {
    override fun sure() {
        AdShowManager.showRewardAd(
            activity,
            SureRewardAdDelegate(
                adsNum,
                tipDialog,
                activity,
                activity.adsViewModel,
                AdTrigger.COMIC_SEARCH_UNLOCK.value,
                activity.loadingDialog
            ), App.isComicVip()
        )
    }

    override fun close() {
    }
}
