package com.garnolio.fj.ui.activity.comic

import com.garnolio.fj.ad.adaction.BannerAdStateDelegate
import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * 初始化Banner广告
 */
class InitBannerAdDelegate(adsViewModel: AdsViewModel, adId: String) : BannerAdStateDelegate(adsViewModel,adId)
