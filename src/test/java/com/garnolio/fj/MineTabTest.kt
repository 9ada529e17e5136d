/*
 * Checks the Mine tab of MainActivity and the screens it opens: the user header and its refresh,
 * VIP assets, renaming, orders, settings, invitation, customer service and teenager mode. Most
 * tests first switch the app to a token of their own with asUser, so changes they make to a server
 * user cannot affect other tests. openMine then builds MainActivity, selects the Mine tab and
 * waits until the user id shows. Server users are read and changed under the server lock through
 * user(), and pay() creates orders through VipRepository. open() clicks a view and builds the next
 * screen from the intent that click recorded.
 */
package com.garnolio.fj

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.api.BehaviorRequest
import com.garnolio.fj.data.api.SyncAdRecordRequest
import com.garnolio.fj.data.model.remote.SystemInfo
import com.garnolio.fj.data.repository.MemberRepository
import com.garnolio.fj.data.repository.UserRepository
import com.garnolio.fj.data.repository.VipRepository
import com.garnolio.fj.dialog.TipDialog
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.activity.WebActivity
import com.garnolio.fj.ui.activity.mine.ChangeNameActivity
import com.garnolio.fj.ui.activity.mine.OrderActivity
import com.garnolio.fj.ui.activity.mine.SettingActivity
import com.garnolio.fj.ui.activity.mine.TeenagerActivity
import com.garnolio.fj.ui.activity.mine.UnbindPhoneActivity
import com.garnolio.fj.ui.activity.vip.ComicOutActivity
import com.garnolio.fj.ui.dialog.mine.ShareDialog
import com.garnolio.fj.ui.fragment.mine.MineFragment
import com.garnolio.fj.ui.fragment.vip.VipFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Mine tab as MainActivity hosts it, and the screens it opens, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest : ServerTest() {
    private val app get() = App.instance
    /**
     * Set by openMine. Any test that reads main must call openMine first.
     */
    private lateinit var main: MainActivity

    /** From here on the app talks to the server as [token], a user of this test's own. */
    private fun asUser(token: String) = SpUtil.putString(app, "TOKEN", token)

    /**
     * Holds the server lock while looking up the user. getValue throws NoSuchElementException if
     * the server has no user for that token.
     */
    private fun user(token: String) = synchronized(server) { server.users.getValue(token) }

    private fun openMine(): MineFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the tab queues the fragment switch on the main looper. idle() runs it, then
        // the header's user id is polled because it fills in after a network load.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.currentFragment as MineFragment
        waitFor { mine.binding.userid.text.isNotEmpty() }
        return mine
    }

    /** Clicks [view] of [from] and starts the screen it opened, which must be an [A]. */
    private inline fun <reified A : Activity> open(from: Activity, view: View): A {
        view.performClick()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component?.className)
        // setup() takes the new screen to resumed, as a user would see it.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun pay(planId: String): String = runBlocking {
        // Blocks until the order exists and returns its id, so server.markOrderPaid can act on it
        // straight away.
        VipRepository().initiationOfPayment("2", planId, "test", "0", "1").orderId!!
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun theTabShowsTheServerUserAndRefreshes() {
        asUser("mine-show")
        val mine = openMine()
        val b = mine.binding
        // The name and id lines are built from the server user's showId. A new user has zero
        // coins, no VIP badge and the open-VIP button text.
        assertEquals("游客${user("mine-show").showId}", b.name.text.toString())
        assertEquals("金币：0", b.dec.text.toString())
        assertEquals("用户ID：${user("mine-show").showId}", b.userid.text.toString())
        assertEquals(View.GONE, b.topVIP.visibility)
        assertEquals("立即开通", b.btVip.text.toString())
        waitFor { b.avatarBox.drawable != null && b.medal.drawable != null }

        // The nickname is changed on the server only. Pull-to-refresh must bring the new name into
        // the header, and two seconds of looper time let the refresh run first.
        user("mine-show").nickname = "下拉之后"
        b.refreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { b.name.text.toString() == "下拉之后" }

        // Switching to another tab and back must reload the user as well.
        user("mine-show").nickname = "回来之后"
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_comic
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_mine
        waitFor { b.name.text.toString() == "回来之后" }
    }

    @Test
    fun aVipWithoutAssetsGetsTheDefaultFrameTheBadgeAndRenewal() {
        asUser("mine-vip")
        // With all three assets cleared, the header must fall back to the default frame, no medal
        // and the default background.
        runBlocking { listOf("avatar", "medal", "wall").forEach { MemberRepository().useAsset(it, "") } }
        // Paying for plan 1 makes the user a VIP, which must bring the badge and the renewal text.
        server.markOrderPaid(pay("1"))
        val b = openMine().binding
        assertEquals(R.drawable.user_head_box, shadowOf(b.avatarBox.drawable).createdFromResId)
        assertNull(b.medal.drawable)
        assertEquals(R.drawable.mine_bg, shadowOf(b.mineBg.drawable).createdFromResId)
        assertEquals(View.VISIBLE, b.topVIP.visibility)
        assertEquals("立即续费", b.btVip.text.toString())
    }

    @Test
    fun aNewNameAndGenderAreSavedAndShownOnReturn() {
        asUser("mine-name")
        val mine = openMine()
        mine.binding.user.performClick()
        // The name screen is started for a result. receiveResult below hands RESULT_OK back, after
        // which the header must show the new name.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ChangeNameActivity::class.java.name, request.intent.component?.className)
        val change = Robolectric.buildActivity(ChangeNameActivity::class.java, request.intent).setup().get()
        change.binding.name.setText("新名字")
        // Choosing girl must store gender "2" on the server.
        change.binding.girl.performClick()
        change.binding.save.performClick()
        waitFor { change.isFinishing }
        assertEquals("新名字" to "2", user("mine-name").let { it.nickname to it.gender })

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor { mine.binding.name.text.toString() == "新名字" }
    }

    @Test
    fun ordersListTheUsersOrdersByStatusOrThePlaceholder() {
        asUser("mine-orders")
        val mine = openMine()
        val none = open<OrderActivity>(main, mine.binding.order)
        // A user with no orders gets the placeholder image.
        waitFor { none.viewModel.orderListResult.value != null }
        assertEquals(View.VISIBLE, none.binding.bgImg.visibility)

        // Three orders: one left unpaid, one paid, and one failed through startPaymentFailed. Rows
        // come newest first, so the failed plan-3 order is row 0 and the unpaid order is row 2.
        val unpaid = pay("1")
        server.markOrderPaid(pay("2"))
        val failed = pay("3")
        runBlocking { VipRepository().startPaymentFailed(failed, "2") }
        val orders = open<OrderActivity>(main, mine.binding.order)
        waitFor { orders.viewModel.orderListResult.value != null }
        assertEquals(View.GONE, orders.binding.bgImg.visibility)
        // getChildAt only works because all three rows are laid out on screen.
        val rows = (0 until 3).map { orders.binding.recyclerView.getChildAt(it) }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("已取消", "已支付", "待支付"), rows.map { text(it, R.id.status) })
        assertEquals(listOf("年卡会员", "-198", "订单号：$unpaid"), listOf(text(rows[0], R.id.name), text(rows[0], R.id.price), text(rows[2], R.id.number)))
    }

    @Test
    fun clearingTheCacheAsksFirstThenReportsDone() {
        val mine = openMine()
        val setting = open<SettingActivity>(main, mine.binding.setting)
        setting.binding.cleanCache.performClick()
        // A TipDialog asks first. Cancelling must leave no loading dialog on screen.
        val ask = ShadowDialog.getLatestDialog() as TipDialog
        assertEquals("是否清理缓存", ask.binding.content.text.toString())
        ask.binding.cancel.performClick()
        assertTrue(!ask.isShowing && !setting.loadingDialog.isShowing)

        setting.binding.cleanCache.performClick()
        (ShadowDialog.getLatestDialog() as TipDialog).binding.sure.performClick()
        // Confirming must end with the done toast, with the loading dialog gone.
        waitFor { toast() == "清理完成" }
        assertTrue(!setting.loadingDialog.isShowing)
    }

    @Test
    fun unbindPhoneSaysNoneIsBoundElseOpensTheUnbindScreen() {
        asUser("mine-phone")
        val mine = openMine()
        val setting = open<SettingActivity>(main, mine.binding.setting)
        // With no phone bound there is only a toast, and no screen is started.
        setting.binding.unbindPhone.performClick()
        assertEquals("您还未绑定手机", toast())
        assertNull(shadowOf(setting).nextStartedActivity)

        runBlocking { UserRepository().bindPhone("13800000000") }
        // Reloads userInfo so the settings screen sees the phone bound on the server.
        mine.viewModel.getFindUserInfo()
        waitFor { app.userInfo.phone == "13800000000" }
        val unbind = open<UnbindPhoneActivity>(setting, setting.binding.unbindPhone)
        assertEquals("13800000000", unbind.binding.phone.text.toString())
        unbind.binding.unbindPhone.performClick()
        waitFor { unbind.isFinishing }
        // Unbinding must clear the server user's phone.
        assertEquals("", user("mine-phone").phone)
    }

    @Test
    fun inviteSharesTheApkUrlAndFillsTheBanner() {
        asUser("mine-invite")
        val mine = openMine()
        // The invite text is taken from the ad config's apkDownloadUrl, so that config must be
        // loaded first.
        waitFor { AppDataManager.adData != null }
        mine.binding.invitation.performClick()
        val share = ShadowDialog.getLatestDialog() as ShareDialog
        val url = AppDataManager.adData!!.apkDownloadUrl!!
        assertTrue(url.endsWith("apk/fj.apk"))
        assertEquals(url, share.binding.content.text.toString())
        // Share must copy the same URL to the clipboard.
        share.binding.share.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(url, clip.getItemAt(0).text.toString())
        // Opening the Mine tab must also report its bottom ad.
        waitFor {
            user("mine-invite").reports.any { it is SyncAdRecordRequest && it.trigger_point == AdTrigger.MINE_BOTTOM.value }
        }
    }

    /** Sets the server's customer service link, then clicks [view]. */
    private fun service(view: View, url: String?, jumpType: Int) {
        // Replaces the whole system info, so from here on only complaintConfig is set.
        AppDataManager.systemInfoData = SystemInfo(complaintConfig = SystemInfo.ComplaintConfig(url, jumpType))
        view.performClick()
    }

    @Test
    fun customerServiceAndHelpOpenTheServersPageInTheApp() {
        val mine = openMine()
        // Waits until the service URL loaded from the server is in place before reading it.
        waitFor { AppDataManager.systemInfoData?.complaintConfig?.serviceUrl?.endsWith("/service") == true }
        val url = AppDataManager.systemInfoData!!.complaintConfig!!.serviceUrl!!
        for (entry in listOf(mine.binding.customer, mine.binding.help)) {
            val web = open<WebActivity>(main, entry)
            // Both entries must open the in-app WebActivity with the same title and the same URL.
            assertEquals("客服", web.binding.topView.title.text.toString())
            assertEquals(url, shadowOf(web.binding.webView).lastLoadedUrl)
        }
    }

    @Test
    fun otherJumpTypesUseTheBrowserAndNoUrlSaysSo() {
        asUser("mine-jump")
        val mine = openMine()
        // jumpType 1 starts a VIEW intent for a result. When the result comes back, the user must
        // be reloaded, which the new nickname proves.
        service(mine.binding.customer, "https://example.org/chat", 1)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW to "https://example.org/chat", request.intent.action to request.intent.dataString)
        user("mine-jump").nickname = "客服回来"
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor { mine.binding.name.text.toString() == "客服回来" }

        // jumpType 3 starts a VIEW intent for the URL. After checkActivities(true), Robolectric
        // throws ActivityNotFoundException for intents that no activity resolves, so the second
        // try must show the not-installed toast.
        service(mine.binding.help, "weixin://chat", 3)
        assertEquals("weixin://chat", shadowOf(main).nextStartedActivity.dataString)
        shadowOf(app).checkActivities(true)
        service(mine.binding.help, "weixin://chat", 3)
        assertEquals("未安装微信或不支持该操作", toast())

        // Clears the earlier intents, so assertNull only sees what the empty-URL click started.
        shadowOf(main).clearNextStartedActivities()
        service(mine.binding.customer, "", 1)
        assertEquals("暂无客服，请稍后再试。", toast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun teenagerComicOutAndVipEntriesOpenTheirScreens() {
        asUser("mine-entries")
        val mine = openMine()
        // Without a bound phone, the teenager screen asks for one first.
        val teen = open<TeenagerActivity>(main, mine.binding.tennager)
        assertEquals("开启青少年模式前，请先绑定手机号", teen.binding.tvTitle.text.toString())
        val out = open<ComicOutActivity>(main, mine.binding.comicOut)
        // The comic-out list must fill with four items.
        waitFor { out.binding.recyclerView.adapter!!.itemCount == 4 }

        mine.binding.vip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.currentFragment is VipFragment)
        assertEquals(R.id.navigation_vip, main.binding.bottomNavigation.selectedItemId)
        // The VIP entry must switch to the VIP tab and report comicMineGiftClick.
        waitFor { user("mine-entries").reports.any { it is BehaviorRequest && it.triggerPoint == "comicMineGiftClick" } }
    }

    @Test
    fun teenagerModeTurnsOnWithARepeatedPasswordAndOffWithIt() {
        asUser("mine-teen")
        runBlocking { UserRepository().bindPhone("13900000000") }
        val mine = openMine()
        fun enter(teen: TeenagerActivity, password: String) {
            teen.binding.password.setText(password)
            teen.binding.sure.performClick()
        }
        val on = open<TeenagerActivity>(main, mine.binding.tennager)
        // A two-digit password is rejected. A four-digit one must then be entered a second time
        // before the mode turns on.
        enter(on, "12")
        assertEquals("请输入4位数字密码", toast())
        enter(on, "1234")
        assertEquals("请再次输入密码", on.binding.tvTitle.text.toString())
        enter(on, "1234")
        assertTrue(toast() == "青少年模式已开启" && on.isFinishing)

        val off = open<TeenagerActivity>(main, mine.binding.tennager)
        assertEquals("青少年模式已开启，输入密码关闭", off.binding.tvTitle.text.toString())
        // Turning the mode off takes the same password. A wrong one only shows an error and leaves
        // the screen open.
        enter(off, "0000")
        assertEquals("密码错误", toast())
        enter(off, "1234")
        assertTrue(toast() == "青少年模式已关闭" && off.isFinishing)
    }
}
