package com.garnolio.fj.ad

import com.garnolio.fj.App
import com.garnolio.fj.R

/**
 * The ad SDK's app and placement ids, from the app's string resources.
 */
object Config {
    val appId: String get() = App.instance.getString(R.string.ads_app_id)
    val appKey: String get() = App.instance.getString(R.string.ads_taku_key)
    val rewardPlacementID: String get() = App.instance.getString(R.string.reward_id)
    val insertAdId: String get() = App.instance.getString(R.string.interstitial_id)
    val feedPlacementID: String get() = App.instance.getString(R.string.feed_id)
    val bannerAdId: String get() = App.instance.getString(R.string.banner_id)
    val splashAdId: String get() = App.instance.getString(R.string.splash_id)

    /** No separate splash placement is configured for this network. */
    val csjSplashAdId: String = ""
}
