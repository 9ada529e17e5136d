// Stand-in for the moge web-ad SDK (WebAdUtil): it reports init success and loads no ad page.
package com.moge.webutil

import android.content.Context
import android.webkit.WebView
import com.moge.webutil.myiterface.PromoteWebInitListener

/** Web ads shown in a WebView. */
object WebAdUtil {
    fun getInstance(): WebAdUtil = this

    fun init(
        context: Context,
        serviceKey: String,
        oaid: String?,
        packageName: String,
        channel: String,
        listener: PromoteWebInitListener,
    ) = listener.initSuccess()

    fun initWebView(webView: WebView) {}
}
