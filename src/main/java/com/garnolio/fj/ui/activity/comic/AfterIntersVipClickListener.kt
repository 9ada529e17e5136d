/*
 * Handles the VIP dialog's callbacks. When the dialog shows, it puts a global native ad into the
 * dialog's feed container. A click or a close logs a behavior event through the activity's view
 * model.
 */
package com.garnolio.fj.ui.activity.comic

import android.view.ViewGroup
import com.garnolio.fj.App
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ui.dialog.AfterIntersVipDialog

class AfterIntersVipClickListener(private val activity: ComicDetailsActivity) : AfterIntersVipDialog.IClickListener {
    override fun onShow(feedContainer: ViewGroup?) {
        // With a null container no ad is requested.
        if (feedContainer != null) {
            AdShowManager.showGlobalNativeAd(
                activity,
                feedContainer,
                ShowNativeAdDelegate(activity.adsViewModel, AdTrigger.DIALOG_VIP_NATIVE.value),
                App.isVip()
            )
        }
    }

    override fun onClick() {
        // The arguments are the same fixed values as in onClose except the event name; a missing
        // comic name is sent as an empty string.
        activity.viewModel.behaviorAdd(
            "comicFirstReadVipDialogClick",
            "other",
            "userInto",
            "广告页",
            "ad-广告",
            "",
            activity.comicDetailsData?.comicInfo?.name ?: "",
            "启动页",
            ""
        )
    }

    override fun onClose() {
        activity.viewModel.behaviorAdd(
            "comicFirstReadVipDialogClose",
            "other",
            "userInto",
            "广告页",
            "ad-广告",
            "",
            activity.comicDetailsData?.comicInfo?.name ?: "",
            "启动页",
            ""
        )
    }
}
