// Stand-in for the moge web-ad SDK's init listener.
package com.moge.webutil.myiterface

/** Result of WebAdUtil.init. */
interface PromoteWebInitListener {
    fun initSuccess()
    fun initError(msg: String)
}
