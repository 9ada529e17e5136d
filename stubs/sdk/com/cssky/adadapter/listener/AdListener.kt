// Stand-in for the cssky ad SDK's listener interfaces.
package com.cssky.adadapter.listener

import android.os.Bundle
import com.cssky.adadapter.model.AdEcpmInfo

/** Result of AdManager.init. */
interface AdSdkInitCallback {
    fun onAdInitSuccess()
    fun onAdInitFail(errCode: Int, errMsg: String?)
}

/** Events of one ad; a failure closes it with an error message. */
interface AdListener {
    fun onAdLoaded(adInfo: AdEcpmInfo?) {}
    fun onAdShow(adInfo: AdEcpmInfo?) {}
    fun onReward(adInfo: AdEcpmInfo?, transId: String?, isComplete: Boolean, tranWay: Int, adExtra: Bundle?) {}
    fun onAdClose(adInfo: AdEcpmInfo?, errMsg: String?) {}
}
