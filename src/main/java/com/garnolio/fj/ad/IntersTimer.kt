package com.garnolio.fj.ad

import com.garnolio.fj.App
import com.garnolio.fj.ad.adaction.IntersAdStateDelegate
import com.garnolio.fj.common.utils.mainHandler

/**
 * Shows an interstitial on the current activity at a fixed interval while the app is in the
 * foreground; VIP users get none.
 */
object IntersTimer {
    private const val INTERVAL_MS = 3 * 60 * 1000L

    private val tick: Runnable = Runnable {
        App.getCurrentActivity()?.let {
            AdShowManager.showIntersAd(
                it,
                IntersAdStateDelegate(App.adsViewModel, AdTrigger.OUT_ADS_BACK.value),
                App.isVip()
            )
        }
        mainHandler.postDelayed(this.tick, INTERVAL_MS)
    }

    /** Restarts the interval; a running one is replaced. */
    fun start() {
        cancel()
        mainHandler.postDelayed(tick, INTERVAL_MS)
    }

    fun cancel() {
        mainHandler.removeCallbacks(tick)
    }
}
