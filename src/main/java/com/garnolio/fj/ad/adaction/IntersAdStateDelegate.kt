package com.garnolio.fj.ad.adaction

import com.garnolio.fj.ad.AdIdGenerator
import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * Events of an interstitial ad. [groupId], [isPreAd] and [num] (the ad's index in its group) go
 * into the server's ad record.
 */
open class IntersAdStateDelegate(
    adsViewModel: AdsViewModel,
    adId: String,
    groupId: String = AdIdGenerator.generateIdForAdGroupId(),
    isPreAd: Boolean = false,
    num: Int = 1,
) : AdStateDelegate(adsViewModel, adId, groupId, isPreAd, num)
