/*
 * Interstitial ad delegate that adds nothing to IntersAdStateDelegate's behavior.
 */
package com.garnolio.fj.ui.activity.comic

import com.garnolio.fj.ad.adaction.IntersAdStateDelegate
import com.garnolio.fj.viewmodel.ads.AdsViewModel

class ObserverIntersAdDelegate(adsViewModel: AdsViewModel, adId: String) : IntersAdStateDelegate(adsViewModel, adId)
