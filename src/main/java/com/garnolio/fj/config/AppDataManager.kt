package com.garnolio.fj.config

import com.garnolio.fj.App
import com.garnolio.fj.data.model.remote.AdConfigInfo
import com.garnolio.fj.data.model.remote.SystemInfo

/**
 * The system and ad configuration the server sent, held for the whole app, and the ad rules
 * built on it.
 */
object AppDataManager {

    var systemInfoData: SystemInfo? = null

    var adData: AdConfigInfo? = null

    /** An interstitial at [trigger] shows once the ad configuration is loaded, never to a VIP. */
    fun shouldShowSpecialIntersAd(trigger: String, isVip: Boolean): Boolean = adData != null && !isVip

    /** The interstitial after a rewarded ad: the same rule, with a membership of any module. */
    fun shouldShowCombineIntersAd(): Boolean = adData != null && !App.isVip()
}
