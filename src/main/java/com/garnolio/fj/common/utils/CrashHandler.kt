/*
 * Provides one shared handler for uncaught exceptions. init stores the application context and
 * keeps the handler that was set before, and setCrashReportCallback sets where reports go. On a
 * crash, the handler builds a CrashInfo from the throwable, the device and the app, gives it to
 * the callback, and then passes the exception on.
 */
package com.garnolio.fj.common.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * What is known about an uncaught exception, for the crash report.
 */
data class CrashInfo(
    val exceptionName: String,
    val exceptionMessage: String?,
    val stackTrace: String,
    val deviceId: String?,
    val deviceInfo: Map<String, String>,
    val appInfo: Map<String, String>,
)

/**
 * The app's default uncaught exception handler: hands a [CrashInfo] to the report callback, then
 * passes the exception on to the handler that was installed before.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        private val instance = CrashHandler()

        @JvmStatic
        fun getInstance(): CrashHandler = instance
    }

    private lateinit var context: Context
    private var previous: Thread.UncaughtExceptionHandler? = null
    private var callback: ((CrashInfo) -> Unit)? = null

    fun init(context: Context) {
        this.context = context.applicationContext
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // Skipping this handler itself stops a second init from making it its own previous
        // handler, which would loop on a crash.
        if (current !== this) previous = current
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    fun setCrashReportCallback(callback: (CrashInfo) -> Unit) {
        this.callback = callback
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // runCatching swallows any failure in building or delivering the report, so the exception
        // still reaches the previous handler.
        runCatching { callback?.invoke(crashInfo(e)) }
        previous?.uncaughtException(t, e)
    }

    private fun crashInfo(e: Throwable) = CrashInfo(
        exceptionName = e.javaClass.name,
        exceptionMessage = e.message,
        stackTrace = e.stackTraceToString(),
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
        deviceInfo = mapOf(
            "Brand" to Build.BRAND,
            "Model" to Build.MODEL,
            "Version" to Build.VERSION.RELEASE,
            "Name" to context.applicationInfo.loadLabel(context.packageManager).toString(),
        ),
        appInfo = mapOf("versionCode" to VersionUtil.getVersionCode().toString()),
    )
}
