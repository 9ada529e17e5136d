package com.garnolio.fj.ad.adaction

import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * Events of a native (feed) ad; override a callback to act on it.
 */
open class NativeAdStateDelegate(adsViewModel: AdsViewModel, adId: String) :
    AdStateDelegate(adsViewModel, adId)
