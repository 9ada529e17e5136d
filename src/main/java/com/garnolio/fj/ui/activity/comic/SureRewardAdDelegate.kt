/*
 * Counts completed rewarded ads toward unlocking a chapter. The counter and the tip dialog are
 * shared references, so every delegate built by the tip listener updates the same count. A close
 * after a completed reward raises the count and shows the number of ads left. Once the count
 * reaches the unlock value, the dialog is dismissed and the chapter unlock request is sent.
 */
package com.garnolio.fj.ui.activity.comic

import android.os.Bundle
import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.ad.adaction.RewardAdStateDelegate
import com.garnolio.fj.dialog.VipUnlockDialog
import com.garnolio.fj.ui.dialog.LoadingDialog
import com.garnolio.fj.viewmodel.ads.AdsViewModel
import kotlin.jvm.internal.Ref

class SureRewardAdDelegate(
    private val adsNum: Ref.IntRef,
    private val tipDialog: Ref.ObjectRef<VipUnlockDialog>,
    private val activity: ComicDetailsActivity,
    adsViewModel: AdsViewModel, adId: String,
    dialog: LoadingDialog
) : RewardAdStateDelegate(adsViewModel, adId, loadingDialog = dialog) {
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
            // Example: with unlockValue 3, a count of 1 becomes 2 and the text says 1 ad is left;
            // the next completed ad makes it 3 and unlocks.
            adsNum.element++
            tipDialog.element.setContent("观看" + (activity.unlockModuleItem.unlockValue - adsNum.element) + "广告即可解锁章节")
            if (adsNum.element >= activity.unlockModuleItem.unlockValue) {
                tipDialog.element.dismiss()
                // A missing member id is sent as "0".
                activity.viewModel.menberUserClicksOnChapter(
                    activity.memberBean?.id ?: "0",
                    activity.futureChapterId,
                    "3"
                )
            }
        }
    }
}
