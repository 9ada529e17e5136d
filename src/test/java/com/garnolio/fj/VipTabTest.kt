/*
 * Drives MainActivity's VIP tab and the screens it starts under Robolectric, against the backend
 * that ServerTest starts for the whole class. Each test begins logged in and as a non-member:
 * comic membership ended a day ago, avatar frame "11" worn and no phone, on the server and in
 * App.userInfo alike. openTab builds MainActivity and waits until the tab has loaded its data.
 * next launches whatever screen an activity started last. Payment tests chain payScreen, then
 * payNow, then payInBrowser. Server state is read and written inside synchronized(server), the
 * same lock that StubServer.api holds while it answers a request.
 */
package com.garnolio.fj

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.model.remote.MemberComicListData
import com.garnolio.fj.dialog.TipDialog
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.stub.StubServer
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.activity.WebActivity
import com.garnolio.fj.ui.activity.comic.ComicDetailsActivity
import com.garnolio.fj.ui.activity.mine.BindPhoneActivity
import com.garnolio.fj.ui.activity.mine.ChangeDecorationActivity
import com.garnolio.fj.ui.activity.mine.VIPPayActivity
import com.garnolio.fj.ui.activity.vip.ComicOutActivity
import com.garnolio.fj.ui.activity.vip.ExclusiveWallActivity
import com.garnolio.fj.ui.activity.vip.MemberComicClassActivity
import com.garnolio.fj.ui.adapter.mine.SetAvatarAdapter
import com.garnolio.fj.ui.adapter.mine.SetMedalAdapter
import com.garnolio.fj.ui.adapter.vip.BottomVipAdapter
import com.garnolio.fj.ui.adapter.vip.VipAdapter
import com.garnolio.fj.ui.fragment.vip.AssetFragment
import com.garnolio.fj.ui.fragment.vip.VipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The VIP tab of MainActivity, the screens it opens and paying for VIP, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class VipTabTest : ServerTest() {
    companion object {
        /**
         * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        private const val DAY = 86_400_000L
    }

    private val app get() = App.instance
    /**
     * Looks up the server's record under the token the app stored at login; getValue throws if the
     * server holds no user under that token.
     */
    private val user get() = server.users.getValue(SpUtil.getString(app, "TOKEN", ""))
    /**
     * Set only by openTab, so vip and tab below throw on the uninitialised lateinit if a test
     * reads them before openTab.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * The cast holds only after openTab has selected the VIP tab.
     */
    private val vip get() = main.get().currentFragment as VipFragment
    private val tab get() = vip.binding

    /** The user's comic membership ends [ms] from now on the server, and in the app when [inApp]. */
    private fun expiresIn(ms: Long, inApp: Boolean = true) = synchronized(server) {
        // A negative ms gives a past timestamp, e.g. -DAY gives this time yesterday, which the
        // server's date-after-now check treats as not a member.
        val expiry = server.stamp(server.now() + ms)
        user.expiry["comic"] = expiry
        // Copying the expiry into app.userInfo lets the app see it without fetching; with inApp =
        // false only the server changes, so the app must fetch it to show it.
        if (inApp) app.userInfo = app.userInfo.copy(comicModuleExpiry = expiry)
    }

    @Before
    fun notAMember() {
        // Every test starts as a non-member.
        expiresIn(-DAY)
        // Resets what other tests change: the avatar test wears "12" and the payment test binds a
        // phone.
        synchronized(server) { user.worn["avatar"] = "11"; user.phone = "" }
        // The app's copy must agree with the server, or the pay screen would treat the user as
        // already having a phone.
        app.userInfo = app.userInfo.copy(phone = "")
    }

    /** An H5 payment leaves MainActivity polling its order on the next resume; no later test wants that. */
    @After
    fun noPendingH5Order() {
        // Cleared after every test, whether it passed or failed.
        MainActivity.goWechat = false
    }

    /** MainActivity with the VIP tab chosen, once the tab has its user, plans and announcements. */
    private fun openTab() {
        // setup() takes the activity through create, start and resume, so the fragments exist
        // before the tab is chosen.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().binding.bottomNavigation.selectedItemId = R.id.navigation_vip
        // The title, nickname and announcements arrive from separate requests, so all of them are
        // awaited; the !! assumes the announcement adapter is set as soon as the view exists.
        waitFor { vip.view != null && tab.title.text.isNotEmpty() && tab.nickname.text.isNotEmpty() && tab.recyclerAnnouncement.adapter!!.itemCount > 0 }
    }

    /**
     * Advances the main looper's clock by 100 ms and runs whatever falls due in that time,
     * including delayed layout passes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun RecyclerView.row(i: Int): View {
        // Idling first lets the list lay out; findViewHolderForAdapterPosition gives null for a
        // row that has not been laid out, and the !! then throws.
        idle()
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Gives -1 when no adapter is set, so a waitFor on a count keeps waiting instead of throwing.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: -1

    /** Launches the screen that [from] started last, after checking its class. */
    private fun <T : Activity> next(type: Class<T>, from: Activity = main.get()): T {
        // nextStartedActivity removes the intent it returns, so each started screen can be taken
        // only once; if nothing was started, the assertion on the next line fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // Building the activity from the recorded intent passes its extras to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theTabShowsTheServersMembershipState() {
        // Changes only the server, so the tab has to fetch the expiry to show it.
        expiresIn(30 * DAY, inApp = false)
        openTab()
        // Waits until a date follows the label, because the tab first shows text from before its
        // fetch.
        waitFor { tab.vipTime.text.startsWith("会员到期时间:2") }
        assertEquals("会员到期时间:" + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis() + 30 * DAY)), tab.vipTime.text)
        // For a member: customer entry shown, recharge button gone, renewal layout shown.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(tab.customer, tab.rechargeVip, tab.rechargeBottomLayout).map { it.visibility })
    }

    @Test
    fun membershipStateThresholds() {
        openTab()
        // Three cases: expired a minute ago gives the join prompt, 35,999 days gives a date, and
        // 36,001 days gives the permanent label, so the cut-off lies between those two day counts.
        for ((ms, text) in listOf(-60_000L to "开通会员，即刻解锁全部特权", 35_999 * DAY to "会员到期时间:2", 36_001 * DAY to "会员到期时间:永久会员")) {
            expiresIn(ms, inApp = false)
            // The test relies on the resume to make the tab fetch the user again.
            main.pause().resume()
            waitFor { tab.vipTime.text.startsWith(text) }
            // Only the expired case, ms < 0, shows the recharge button and hides the bottom
            // layout.
            assertEquals(ms < 0, tab.rechargeVip.visibility == View.VISIBLE && tab.rechargeBottomLayout.visibility == View.GONE)
            assertEquals(ms < 0, tab.ivVipUni.visibility == View.VISIBLE && tab.rlVipResource.visibility == View.GONE)
        }
    }

    @Test
    fun plansFillTheTopCardTheComboListAndForMembersTheRenewalList() {
        // A member, so the renewal list is shown.
        expiresIn(30 * DAY)
        openTab()
        // The first plan fills the top card, and its original price is drawn struck through.
        assertEquals(listOf("月卡会员", "30", "原价：￥45"), listOf(tab.title, tab.price, tab.tvOriginalPrice).map { it.text.toString() })
        assertTrue(tab.tvOriginalPrice.paint.isStrikeThruText)
        // The combo list holds the three plans that follow it.
        assertEquals(listOf("季卡会员", "年卡会员", "全站永久会员"), (tab.ComboRecyclerView.adapter as VipAdapter).dataBean!!.map { it.title })
        assertEquals(View.VISIBLE, tab.rechargeBottomLayout.visibility)
        assertEquals(4, (tab.rechargeRecyclerView.adapter as BottomVipAdapter).dataBean!!.size)
    }

    @Test
    fun announcementsScrollAndWrap() {
        openTab()
        val list = tab.recyclerAnnouncement
        // Four announcements.
        assertEquals(4, list.count())
        val shown = (0..4).map {
            // The first sample is taken without advancing; each later one comes after 5.1 s, and
            // the list should have moved one row each time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (it == 0) 0 else 5_100))
            val at = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            at to list.row(at).findViewById<TextView>(R.id.content).text
        }
        // After the fourth step the list wraps back to position 0.
        assertEquals(listOf(0, 1, 2, 3, 0), shown.map { it.first })
        assertEquals(shown[0].second, shown[3].second)
    }

    @Test
    fun aMemberComicOpensTheReadingScreenAsAMemberComic() {
        expiresIn(30 * DAY)
        openTab()
        // Three member comics load for a member.
        waitFor { tab.comicRecyclerView.count() == 3 }
        assertEquals(View.VISIBLE, tab.rlVipResource.visibility)
        tab.comicRecyclerView.row(0).performClick()
        val reader = next(ComicDetailsActivity::class.java)
        // The reader receives the tapped item as a serialized MemberComicListData.
        assertEquals("1", (reader.intent.getSerializableExtra("memberComic") as MemberComicListData).id)
        // The reader's chapter request moves the server's shelf entry for work "102" to chapter
        // "1021".
        waitFor { synchronized(server) { user.shelf["102"] } == "1021" }
    }

    @Test
    fun theAssetTabsOpenOnTheWallSwitchAndLoadAndChoosingAFrameShowsIt() {
        openTab()
        idle()
        // The single AssetFragment that is not hidden; single() throws if none or more than one is
        // shown.
        val page = { vip.childFragmentManager.fragments.filterIsInstance<AssetFragment<*>>().single { !it.isHidden } }
        // The wall page is shown when the tab opens.
        assertEquals("wallFragment", page().tag)
        // Wall comes last, so every click switches away from the page currently shown.
        for ((view, name) in listOf(tab.tvTabAvatar to "avatar", tab.tvTabMedal to "medal", tab.tvTabGift to "gift", tab.tvTabWall to "wall")) {
            view.performClick()
            idle()
            val shown = page()
            assertEquals(name + "Fragment", shown.tag)
            assertTrue(view.isSelected)
            // Each page loads two assets.
            waitFor { shown.recyclerView().count() == 2 }
            // The "more" button shows on every page except gift.
            assertEquals(name != "gift", tab.btVipExclusiveMore.visibility == View.VISIBLE)
        }
        tab.tvTabAvatar.performClick()
        val frames = (vip.childFragmentManager.findFragmentByTag("avatarFragment") as AssetFragment<*>).recyclerView()
        // The button on the second frame makes the app ask the server to wear it, so worn avatar
        // becomes "12".
        frames.row(1).findViewById<View>(R.id.button).performClick()
        waitFor { synchronized(server) { user.worn["avatar"] } == "12" }
        // The served images are a single colour, so any pixel gives the frame's colour; masking
        // with 0xffffff drops alpha and leaves only RGB to compare. A missing bitmap gives 0 and
        // keeps the wait going.
        waitFor { ((tab.avatarBox.drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1) ?: 0) and 0xffffff == 0xf48fb1 }
    }

    @Test
    fun theMoreEntriesOpenTheirScreensWithTheServersItems() {
        openTab()
        tab.btVipExclusiveMore.performClick()
        // Wall "more" opens a screen holding exactly one AssetFragment.
        val walls = next(ExclusiveWallActivity::class.java).supportFragmentManager.fragments.filterIsInstance<AssetFragment<*>>().single()
        waitFor { walls.recyclerView().count() == 2 }
        // The page number is 1 for avatar and 0 for medal; it picks which tab must be selected,
        // the adapter class and the expected title.
        for ((view, page) in listOf(tab.tvTabAvatar to 1, tab.tvTabMedal to 0)) {
            view.performClick()
            tab.btVipExclusiveMore.performClick()
            val decoration = next(ChangeDecorationActivity::class.java)
            assertTrue((if (page == 1) decoration.binding.tvTabAvatar else decoration.binding.tvTabMedal).isSelected)
            val list = decoration.binding.recyclerView
            assertEquals(if (page == 1) SetAvatarAdapter::class.java else SetMedalAdapter::class.java, list.adapter!!.javaClass)
            waitFor { list.count() == 3 }
            assertEquals(if (page == 1) "星光头像框" else "新人勋章", list.row(1).findViewById<TextView>(R.id.title).text.toString())
        }
        tab.btVipRechargeMore.performClick()
        // Recharge "more" lists four equities.
        val equities = next(ComicOutActivity::class.java).binding.recyclerView
        waitFor { equities.count() == 4 }
        tab.btVipComicMore.performClick()
        // Comic "more" lists three member comics.
        val comics = next(MemberComicClassActivity::class.java).binding.recyclerView
        waitFor { comics.count() == 3 }
    }

    @Test
    fun agreementPrivacyAndCustomerServiceOpenTheirPages() {
        openTab()
        // Kept so the config can be put back after it is changed below.
        val sys = AppDataManager.systemInfoData!!
        // Each entry pairs the "code" extra with the URL the web view loads: agreement 5, privacy
        // 2, customer service 0.
        for ((view, page) in listOf(tab.tvAgree to (5 to sys.serviceAgreementUrl), tab.tvPrivacy to (2 to sys.privacyAgreementUrl),
            tab.llCustimerVip to (0 to sys.complaintConfig!!.serviceUrl))) {
            view.performClick()
            val web = next(WebActivity::class.java)
            assertEquals(page, web.intent.getIntExtra("code", -1) to shadowOf(web.binding.webView).lastLoadedUrl)
        }
        // jumpType 3 makes customer service open an outside ACTION_VIEW intent. The click runs
        // synchronously, so the config is restored straight after it and other tests keep the
        // original.
        AppDataManager.systemInfoData = sys.copy(complaintConfig = sys.complaintConfig!!.copy(jumpType = 3))
        tab.llCustimerVip.performClick()
        AppDataManager.systemInfoData = sys
        val outside = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to sys.complaintConfig!!.serviceUrl, outside.action to outside.dataString)
    }

    /** The pay screen as the tab's buy button opens it, once its methods are in. */
    private fun payScreen(): ActivityController<VIPPayActivity> {
        openTab()
        tab.tvBuy.performClick()
        val pay = Robolectric.buildActivity(VIPPayActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        // Waits for both payment methods to load.
        waitFor { pay.get().binding.recyclerView.count() == 2 }
        return pay
    }

    /**
     * Reads the iv_select state of each row; row() idles before every lookup.
     */
    private val VIPPayActivity.selectedRows get() =
        (0 until binding.recyclerView.count()).filter { binding.recyclerView.row(it).findViewById<View>(R.id.iv_select).isSelected }

    /**
     * Taken under the server lock because requests add orders on the server's thread.
     */
    private fun orders() = synchronized(server) { server.orders.values.filter { it.user == user } }

    /** Pays with the selected method and waits for the server's new order. */
    private fun VIPPayActivity.payNow(): StubServer.Order {
        // Counts first, so the wait ends on this payment's order and not on one an earlier step
        // created.
        val before = orders().size
        binding.pay.performClick()
        waitFor { orders().size > before }
        // orders is a LinkedHashMap, so last() is the newest order.
        return orders().last()
    }

    @Test
    fun buyingAPlanOpensThePayScreenWithItsMethods() {
        val pay = payScreen().get()
        assertEquals(listOf("月卡会员", "30"), listOf(pay.binding.titleTv, pay.binding.priceTv).map { it.text.toString() })
        // The server flags its first method as selected.
        assertEquals(listOf(0), pay.selectedRows)
        pay.binding.recyclerView.row(1).performClick()
        assertEquals(listOf(1), pay.selectedRows)
        // The account name is shown, and the copy button puts exactly that name on the clipboard.
        assertTrue(pay.binding.official.text.contains("fj_comic"))
        pay.binding.clip.performClick()
        assertEquals("fj_comic", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun alipayAnswersUnpaidAndTheOrderIsReportedFailed() {
        val pay = payScreen().get()
        // Row 1 is chosen, the method that answers unpaid.
        pay.binding.recyclerView.row(1).performClick()
        val order = pay.payNow()
        assertEquals("1", order.plan.id)
        // The app reports the failure with status "3".
        waitFor { synchronized(server) { order.failStatus } == "3" }
        // No screen is started after a failure, and the pay screen stays open.
        assertNull(shadowOf(pay).nextStartedActivity)
        assertFalse(pay.isFinishing)
    }

    /** Pays the H5 way: the browser opens, the test may mark the order paid, and the user comes back. */
    private fun ActivityController<VIPPayActivity>.payInBrowser(paid: Boolean): StubServer.Order {
        val order = get().payNow()
        // Peeking leaves the intent in place; the next line then takes it.
        waitFor { shadowOf(get()).peekNextStartedActivity() != null }
        val browser = shadowOf(get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The browser URL ends with this order's id.
        assertTrue(browser.dataString!!.endsWith("orderId=${order.id}"))
        // Must happen before the return, since coming back makes the app query the order.
        if (paid) server.markOrderPaid(order.id)
        pause().stop()
        // Leaving the browser is simulated: stop, deliver a cancelled result for its intent, then
        // restart and resume.
        shadowOf(get()).receiveResult(browser, Activity.RESULT_CANCELED, null)
        restart().resume()
        return order
    }

    @Test
    fun theH5WayOpensTheBrowserAndAnUnpaidOrderIsReportedFailedOnReturn() {
        val pay = payScreen()
        val order = pay.payInBrowser(paid = false)
        // Coming back from the browser with an unpaid order reports it failed with status "3", and
        // the screen stays open.
        waitFor { synchronized(server) { order.failStatus } == "3" }
        assertFalse(pay.get().isFinishing)
    }

    @Test
    fun onlyAPaidOrderFinishesWithSuccessAndWithoutAPhoneOffersToBindOne() {
        val pay = payScreen()
        pay.payInBrowser(paid = true)
        // A paid order with no phone bound shows a TipDialog.
        waitFor { ShadowDialog.getLatestDialog() is TipDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        // The dialog's confirm opens BindPhoneActivity from the pay screen, which then finishes
        // with RESULT_OK.
        next(BindPhoneActivity::class.java, pay.get())
        assertTrue(pay.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay.get()).resultCode)

        // With a phone bound on both sides, a second purchase finishes without starting any
        // screen.
        synchronized(server) { user.phone = "13800000000" }
        app.userInfo = app.userInfo.copy(phone = "13800000000")
        val bound = payScreen()
        bound.payInBrowser(paid = true)
        waitFor { bound.get().isFinishing }
        assertNull(shadowOf(bound.get()).nextStartedActivity)
    }

    @Test
    fun theServersSelectedMethodIsPreselectedAndElseTheFirst() {
        val pay = payScreen().get()
        // Sets the LiveData value directly on the main thread. With neither method flagged, the
        // first row is selected.
        pay.viewModel.paymentMethodResult.value = listOf(PaymentMethodListData("1", "微信支付", 0), PaymentMethodListData("2", "支付宝", 0))
        assertEquals(listOf(0), pay.selectedRows)
        // Now the second method carries flag 1, so row 1 is selected.
        pay.viewModel.paymentMethodResult.value = listOf(PaymentMethodListData("1", "微信支付", 0), PaymentMethodListData("2", "支付宝", 1))
        assertEquals(listOf(1), pay.selectedRows)
        // Paying with that method still creates an order, and the app reports it failed.
        val order = pay.payNow()
        waitFor { synchronized(server) { order.failStatus } == "3" }
        assertNull(shadowOf(pay).nextStartedActivity)
    }
}
