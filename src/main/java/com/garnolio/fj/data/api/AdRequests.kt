package com.garnolio.fj.data.api

import com.google.gson.annotations.SerializedName

/**
 * An ad load as the ad SDK reports it, with the user and channel; reserve1/2 are sent empty.
 */
data class AdInfoRequest(
    @SerializedName("placementId") val placementId: String = "",
    @SerializedName("networkPlacementId") val networkPlacementId: String = "",
    @SerializedName("networkId") val networkId: String = "",
    @SerializedName("networkName") val networkName: String = "",
    @SerializedName("groupId") val groupId: String = "",
    @SerializedName("abFlag") val abFlag: String = "",
    @SerializedName("loadPriority") val loadPriority: String = "",
    @SerializedName("playPriority") val playPriority: String = "",
    @SerializedName("ecpm") val ecpm: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("isHeaderBidding") val isHeaderBidding: String = "",
    @SerializedName("requestId") val requestId: String = "",
    @SerializedName("userId") val userId: String = "",
    @SerializedName("adType") val adType: String = "",
    @SerializedName("networkAdType") val networkAdType: String = "",
    @SerializedName("scene") val scene: String = "",
    @SerializedName("reserve1") val reserve1: String = "",
    @SerializedName("reserve2") val reserve2: String = "",
    @SerializedName("bidType") val bidType: String = "",
    @SerializedName("adSourceIndex") val adSourceIndex: String = "",
    @SerializedName("channelObject") val channelObject: String = "",
    @SerializedName("advertiserId") val advertiserId: String = "",
    @SerializedName("channelId") val channelId: String = ""
)

/**
 * One ad event; overdue is "1" once the day's ad count is reached.
 */
data class SyncAdRecordRequest(
    @SerializedName("group_id") val group_id: String = "",
    @SerializedName("ad_type") val ad_type: String = "",
    @SerializedName("network_id") val network_id: String = "",
    @SerializedName("ad_unique_id") val ad_unique_id: String = "",
    @SerializedName("request_id") val request_id: String = "",
    @SerializedName("ad_behavior") val ad_behavior: String = "",
    @SerializedName("ecpm") val ecpm: String = "",
    @SerializedName("package_name") val package_name: String = "",
    @SerializedName("placement_id") val placement_id: String = "",
    @SerializedName("trigger_point") val trigger_point: String = "",
    @SerializedName("is_pre_ad") val is_pre_ad: Boolean = false,
    @SerializedName("ad_index") val ad_index: Int = 0,
    @SerializedName("overdue") val overdue: String = ""
)

/**
 * A rewarded ad's price and its source.
 */
data class ServerCallbackRequest(
    @SerializedName("price") val price: String = "",
    @SerializedName("source") val source: String = ""
)

/**
 * One user behaviour report.
 */
data class BehaviorRequest(
    @SerializedName("triggerPoint") val triggerPoint: String = "",
    @SerializedName("behaviorModule") val behaviorModule: String = "",
    @SerializedName("behaviorType") val behaviorType: String = "",
    @SerializedName("behaviorTarget") val behaviorTarget: String = "",
    @SerializedName("behaviorTargetType") val behaviorTargetType: String = "",
    @SerializedName("contentName") val contentName: String = "",
    @SerializedName("contentDetail") val contentDetail: String = "",
    @SerializedName("referer") val referer: String = "",
    @SerializedName("behaviorDetail") val behaviorDetail: String = ""
)
