package com.garnolio.fj.ui.activity.comic

import com.garnolio.fj.ad.adaction.NativeAdStateDelegate
import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * 展示原生广告
 */
class ShowNativeAdDelegate(adsViewModel: AdsViewModel, adId: String) : NativeAdStateDelegate(adsViewModel,adId)
