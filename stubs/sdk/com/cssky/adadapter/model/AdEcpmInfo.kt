// Stand-in for the cssky ad SDK's ad info model.
package com.cssky.adadapter.model

/** What the SDK knows of one loaded ad. */
data class AdEcpmInfo(
    val placementId: String? = null,
    val networkPlacementId: String? = null,
    val networkId: String? = null,
    val networkName: String? = null,
    val groupId: String? = null,
    val abFlag: String? = null,
    val loadPriority: String? = null,
    val playPriority: String? = null,
    val ecpm: String? = null,
    val currency: String? = null,
    val isHeaderBidding: String? = null,
    val requestId: String? = null,
    val adType: String? = null,
    val networkAdType: String? = null,
    val scene: String? = null,
    val bidType: String? = null,
    val adSourceIndex: String? = null,
    val channelObject: String? = null,
    val adUniqueId: String? = null,
)
