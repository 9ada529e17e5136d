/*
 * Checks what App does at start and while in the foreground, against the server that ServerTest
 * provides. It covers the login and openApp that start-up triggers, the keep-alive service and ad
 * timer tied to the process lifecycle, reward ad reporting, and crash reporting. Server state is
 * read under synchronized(server), and waitFor polls until asynchronous requests have landed. The
 * tests read the reports recorded for storedToken, the user the start-up login produced.
 */
package com.garnolio.fj

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.garnolio.fj.ad.AdShowManager
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.ad.adaction.RewardAdStateDelegate
import com.garnolio.fj.common.utils.CrashHandler
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.api.CrashReportRequest
import com.garnolio.fj.data.api.SyncAdRecordRequest
import com.garnolio.fj.service.KeepAliveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The App's start-up parts and the ad layer, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : ServerTest() {
    private val app get() = App.instance

    /**
     * Copies the reports under the server's lock, so the list can be inspected while server
     * threads keep adding to it. getValue throws if storedToken has no user.
     */
    private fun reports() = synchronized(server) { server.users.getValue(storedToken).reports.toList() }

    @Test
    fun startLogsInThenLoadsTheServerSettingsAsThatUser() {
        assertEquals(app.userInfo.token, storedToken)
        assertFalse(App.isVip)
        // Setting a comic module expiry far in the future makes the user a comic VIP, and
        // App.isVip follows from that, while novel VIP stays false.
        app.userInfo = app.userInfo.copy(comicModuleExpiry = "2999-01-01 00:00:00")
        assertTrue(App.isComicVip && App.isVip && !App.isNovelVip)
        waitFor { AppDataManager.adData != null }
        // Exactly one user, the logged-in one, must have reported openApp, which shows that the
        // settings were loaded with the new token and not before the login.
        val opened = synchronized(server) { server.users.values.filter { u -> u.reports.any { it.toString().startsWith("openApp") } } }
        assertEquals(listOf(storedToken), opened.map { it.token })
        assertEquals(5, AppDataManager.adData!!.numberOfAds)
        assertTrue(AppDataManager.systemInfoData!!.privacyAgreementUrl!!.isNotEmpty())
    }

    @Test
    fun foregroundStartsTheServiceAndTimerAndBackgroundStopsThem() {
        App.hasEnterMain = true
        // Running ProcessLifecycleOwner's initializer hooks up the process lifecycle, so the
        // activity's start and stop count as the app coming to the foreground and going to the
        // background.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.garnolio.fj.lifecycle-process")
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(KeepAliveService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        waitFor { reports().any { it.toString().startsWith("openApp") } }
        val timed = { reports().count { it is SyncAdRecordRequest && it.trigger_point == AdTrigger.OUT_ADS_BACK.value } }
        // Idling the main looper for three minutes runs the ad timer, which must send exactly one
        // OUT_ADS_BACK ad record in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        waitFor { timed() == 1 }

        activity.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { reports().any { it.toString().startsWith("closeApp") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Once the app is in the background and a short wait has passed, no task may remain
        // scheduled on the main looper, which shows that the timer was cancelled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun aRewardAdIsReportedAndAVipSeesNone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val trigger = AdTrigger.MAIN_REWARDED.value
        val watched = object : RewardAdStateDelegate(App.adsViewModel, trigger) {}
        // With isVip false the reward has arrived by the time the call returns, and a reward
        // record with this trigger reaches the server. With isVip true no reward is delivered.
        AdShowManager.showRewardAd(activity, watched, isVip = false)
        assertTrue(watched.isRewardArrived)
        waitFor { reports().any { it is SyncAdRecordRequest && it.ad_behavior == "reward" && it.trigger_point == trigger } }

        val vip = object : RewardAdStateDelegate(App.adsViewModel, trigger) {}
        AdShowManager.showRewardAd(activity, vip, isVip = true)
        assertFalse(vip.isRewardArrived)
    }

    @Test
    fun aCrashIsReportedToTheServer() {
        val handler = CrashHandler.getInstance()
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler())
        // The sandbox of another graphics mode chains its own CrashHandler class into the JVM-wide
        // handler, which may lead back to this one; the app alone has a single handler.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // The report must already be on the server when uncaughtException returns, because no
        // waitFor is used, so the handler has to send it before returning.
        handler.init(app)
        handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        assertTrue(reports().any { it is CrashReportRequest && it.error_message == "boom" })
    }
}
