// Stand-in for the cssky ad-aggregation SDK: it shows no ad and reports each one as loaded, shown, rewarded in full and closed at once.
package com.cssky.adadapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.cssky.adadapter.config.AdConfig
import com.cssky.adadapter.config.AdFormat
import com.cssky.adadapter.config.AdType
import com.cssky.adadapter.listener.AdListener
import com.cssky.adadapter.listener.AdSdkInitCallback
import com.cssky.adadapter.model.AdEcpmInfo
import java.util.UUID

/**
 * Entry point of the ad SDK: init once, then load or show ads by format.
 */
object AdManager {

    private var config: AdConfig? = null

    fun init(context: Context, adType: AdType, config: AdConfig, callback: AdSdkInitCallback) {
        this.config = config
        callback.onAdInitSuccess()
    }

    /**
     * Loads one ad of [format] from its placement and reports it to [listener]; returns null before init.
     */
    fun load(activity: Activity, format: AdFormat, listener: AdListener? = null): AdEcpmInfo? {
        val placements = config?.placementID
        if (placements == null) {
            listener?.onAdClose(null, "AdManager is not initialised")
            return null
        }
        val info = AdEcpmInfo(
            placementId = format.placementOf(placements),
            adType = format.name.lowercase(),
            requestId = UUID.randomUUID().toString(),
            adUniqueId = UUID.randomUUID().toString(),
            ecpm = "0",
        )
        listener?.onAdLoaded(info)
        return info
    }

    /**
     * Loads and shows one ad of [format]; a reward ad is rewarded in full before it closes. A banner
     * or native ad would render in [container]; the stand-in leaves it empty.
     */
    fun show(activity: Activity, format: AdFormat, listener: AdListener, container: ViewGroup? = null) {
        val info = load(activity, format, listener) ?: return
        listener.onAdShow(info)
        if (format == AdFormat.REWARD) {
            listener.onReward(info, info.requestId, true, 0, null)
        }
        listener.onAdClose(info, null)
    }
}
