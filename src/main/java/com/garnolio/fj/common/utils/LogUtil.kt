package com.garnolio.fj.common.utils

import android.util.Log

/**
 * Log output, under the tag "fj" when none is given.
 */
object LogUtil {

    private const val TAG = "fj"

    fun d(msg: String) = d(TAG, msg)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: String) = e(TAG, msg)

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(tag: String, msg: String, tr: Throwable) {
        Log.e(tag, msg, tr)
    }
}
