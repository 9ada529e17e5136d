package com.garnolio.fj.ad

import android.app.Activity
import android.view.ViewGroup
import com.cssky.adadapter.AdManager
import com.cssky.adadapter.config.AdFormat
import com.garnolio.fj.ad.adaction.AdStateDelegate
import com.garnolio.fj.ad.adaction.BannerAdStateDelegate
import com.garnolio.fj.ad.adaction.IntersAdStateDelegate
import com.garnolio.fj.ad.adaction.NativeAdStateDelegate
import com.garnolio.fj.ad.adaction.RewardAdStateDelegate

/**
 * Asks the ad SDK for the app's ads and hands their events to the given delegate. The callers pass
 * the user's VIP flag: a VIP user gets no ad.
 */
object AdShowManager {

    fun preRewardAd(context: Activity) {
        AdManager.load(context, AdFormat.REWARD)
    }

    fun preIntersAd(context: Activity) {
        AdManager.load(context, AdFormat.INTERSTITIAL)
    }

    fun showIntersAd(context: Activity, listener: IntersAdStateDelegate, isVip: Boolean) {
        show(context, AdFormat.INTERSTITIAL, listener, isVip)
    }

    fun showRewardAd(context: Activity, listener: RewardAdStateDelegate, isVip: Boolean) {
        if (isVip) return
        listener.loadingDialog?.show()
        show(context, AdFormat.REWARD, listener, false)
    }

    fun showBannerAd(context: Activity, containerView: ViewGroup, listener: BannerAdStateDelegate, isVipUser: Boolean) {
        show(context, AdFormat.BANNER, listener, isVipUser, containerView)
    }

    fun showNativeAd(context: Activity, containerView: ViewGroup, listener: NativeAdStateDelegate, isVipUser: Boolean) {
        show(context, AdFormat.NATIVE, listener, isVipUser, containerView)
    }

    /**
     * A native ad in a container that is not part of the screen's layout, such as a dialog's.
     */
    fun showGlobalNativeAd(context: Activity, container: ViewGroup, listener: NativeAdStateDelegate, isVip: Boolean) {
        showNativeAd(context, container, listener, isVip)
    }

    private fun show(context: Activity, format: AdFormat, listener: AdStateDelegate, isVip: Boolean, container: ViewGroup? = null) {
        if (!isVip) {
            AdManager.show(context, format, listener, container)
        }
    }
}
