// Stand-in for Umeng's MobclickAgent: nothing is collected or sent.
package com.umeng.analytics

import android.content.Context

/** Analytics session calls. */
object MobclickAgent {
    fun onKillProcess(context: Context) {}
}
