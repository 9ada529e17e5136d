// Stand-in for the cssky ad SDK's configuration classes.
package com.cssky.adadapter.config

/** The ad network the SDK aggregates. */
enum class AdType { TAKU }

/** Ad formats, each served from its own placement. */
enum class AdFormat {
    REWARD, INTERSTITIAL, BANNER, NATIVE;

    fun placementOf(ids: PlacementID): String = when (this) {
        REWARD -> ids.rewardPlacementID
        INTERSTITIAL -> ids.fullScreenPlacementID
        BANNER -> ids.bannerPlacementID
        NATIVE -> ids.feedPlacementID
    }
}

/** The app's placement ids per format. */
class PlacementID(
    val appId: String,
    val appKey: String,
    val rewardPlacementID: String,
    val fullScreenPlacementID: String,
    val feedPlacementID: String,
    val bannerPlacementID: String,
    val splashPlacementID: String,
    val csjSplashPlacementID: String,
)

/** What AdManager.init needs. */
class AdConfig(val adType: AdType, val placementID: PlacementID)
