package com.garnolio.fj.ad.adaction

import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * Events of a banner ad; override a callback to act on it.
 */
open class BannerAdStateDelegate(adsViewModel: AdsViewModel, adId: String) :
    AdStateDelegate(adsViewModel, adId)
