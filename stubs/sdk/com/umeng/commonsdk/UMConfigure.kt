// Stand-in for Umeng's analytics configuration (UMConfigure): nothing is collected or sent.
package com.umeng.commonsdk

import android.content.Context

/**
 * Analytics set-up; without a device id service the ids it reports are null.
 */
object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun submitPolicyGrantResult(context: Context, granted: Boolean) {}

    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String?) {}

    fun getUMIDString(context: Context): String? = null

    fun getOaid(context: Context, listener: (String?) -> Unit) = listener(null)
}
