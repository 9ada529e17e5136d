/*
 * Banner ad delegate that adds nothing to BannerAdStateDelegate's behavior.
 */
package com.garnolio.fj.ui.activity.comic

import com.garnolio.fj.ad.adaction.BannerAdStateDelegate
import com.garnolio.fj.viewmodel.ads.AdsViewModel

class ClickBannerAdDelegate(adsViewModel: AdsViewModel, adId: String) : BannerAdStateDelegate(adsViewModel,adId)
