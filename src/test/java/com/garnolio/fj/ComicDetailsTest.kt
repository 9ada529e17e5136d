/*
 * Drives ComicDetailsActivity end to end under Robolectric against the server set up by
 * ServerTest, covering chapter moves, collecting, reading records, barrages, the pay and unlock
 * dialogs, the VIP floats and ad reports. newUser logs in a fresh identity before each test. open
 * attaches observers to the view model before the lifecycle moves past create: pending counts
 * unanswered requests and loads counts comic deliveries. quiet, shows, settle and pull build on
 * that counter and on the main looper being idle, so assertions run only after every request has
 * answered. Server state is always read while holding the server's lock.
 */
package com.garnolio.fj

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.common.base.LoadingState
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.data.api.SyncAdRecordRequest
import com.garnolio.fj.data.model.remote.ComicChapter
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.data.model.remote.ComicDetailsData
import com.garnolio.fj.data.repository.MemberRepository
import com.garnolio.fj.dialog.VipUnlockDialog
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.activity.comic.ComicDetailsActivity
import com.garnolio.fj.ui.dialog.AfterIntersVipDialog
import com.garnolio.fj.ui.fragment.comic.BulletColorFragment
import com.garnolio.fj.ui.view.BarrageView
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/** The reading screen, opened as the home tab and the VIP tab's member comics open it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ComicDetailsTest : ServerTest() {
    /** Requests of each screen's view model that have not answered yet. */
    private val pending = HashMap<ComicDetailsActivity, Int>()

    /** Times each screen was handed its comic to show. */
    private val loads = HashMap<ComicDetailsActivity, Int>()

    /** Each test reads as a new user, as on a new device. */
    @Before
    fun newUser() {
        // The old token is kept so the wait below can tell the new login's token from the previous
        // test's token still in storage.
        val old = storedToken
        // Blanking the token means the wait cannot pass until the login below has stored a
        // non-empty value.
        SpUtil.putString(App.instance, "TOKEN", "")
        // A random UUID gives each test a distinct identity, so records such as collections,
        // reports and orders from other tests do not mix in.
        App.loginViewModel.login(UUID.randomUUID().toString())
        waitFor { storedToken.isNotEmpty() && storedToken != old }
    }

    /**
     * getValue throws if the server holds no user for the stored token, so this only works after
     * newUser's login has finished.
     */
    private fun user() = synchronized(server) { server.users.getValue(SpUtil.getString(App.instance, "TOKEN", "")) }

    /**
     * The reports are copied under the lock, so callers can count over the list without it
     * changing underneath them.
     */
    private fun reports() = synchronized(server) { user().reports.toList() }

    /** The user becomes a comic VIP on the server and in the app, as a paid order would make it. */
    private fun becomeVip() {
        // A far-future expiry keeps the membership valid whatever the run date.
        val until = "2999-01-01 00:00:00"
        // Both copies are set because the tests check server answers (chapter unlocks) as well as
        // app-side views (the floats) after this call.
        synchronized(server) { user().expiry["comic"] = until }
        // copy keeps every other userInfo field and replaces only comicModuleExpiry.
        App.instance.userInfo = App.instance.userInfo.copy(comicModuleExpiry = until)
    }

    /** Opens comic [id] as the home tab does, or member comic [memberId] of the VIP tab's list. */
    private fun open(id: String, memberId: String? = null): ActivityController<ComicDetailsActivity> {
        // The entry is taken from the first page of 30 that the VIP tab loads, so memberId must be
        // on it or first throws NoSuchElementException.
        val member = memberId?.let { m -> runBlocking { MemberRepository().memberComicList(1, 30) }.first { it.id == m } }
        val intent = Intent(App.instance, ComicDetailsActivity::class.java).putExtra("id", id)
            .putExtra("clickSource", if (member == null) "瀑布" else "会员页").putExtra("memberComic", member)
        val controller = Robolectric.buildActivity(ComicDetailsActivity::class.java, intent).create()
        val a = controller.get()
        // Each Loading adds one and any other state subtracts one, so zero means every started
        // request has reported back; for example Loading, Loading, Success leaves 1.
        pending[a] = 0
        // observeForever is not tied to the lifecycle, so counting goes on after the screen is
        // paused or destroyed.
        a.viewModel.loadingState.observeForever { pending[a] = pending.getValue(a) + if (it == LoadingState.Loading) 1 else -1 }
        // Every value counts, including values a test sets on the LiveData directly.
        a.viewModel.comicUserClicksOnComicResult.observeForever { loads[a] = (loads[a] ?: 0) + 1 }
        // Runs the remaining lifecycle steps in the order a real launch would, after the observers
        // above are in place.
        return controller.start().postCreate(null).resume().visible()
    }

    /** Waits until every request of the screen has answered and the answers are handled. */
    private fun ComicDetailsActivity.quiet() = waitFor { pending.getValue(this) == 0 && shadowOf(Looper.getMainLooper()).isIdle }

    /** The chapter named [title] shows with [rows] rows: its pages, and the header above chapter 1. */
    private fun ComicDetailsActivity.shows(title: String, rows: Int) {
        // Waiting first makes the title and row count reflect the answer for the requested chapter
        // rather than the one shown before.
        quiet()
        // The pair gives a single failure message with both values. For example, chapter 1 of
        // comic 101 has 4 rows: the header plus its pages.
        assertEquals(title to rows, binding.title.text.toString() to binding.recyclerView.adapter!!.itemCount)
    }

    /** Lets a second of the screen's timers and animations run, then waits for its requests. */
    private fun ComicDetailsActivity.settle() {
        // idleFor advances the paused main looper's clock and runs every post that falls due
        // within that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        quiet()
    }

    /** Pulls the pages down to refresh, or up to load more, once earlier pulls have settled. */
    private fun ComicDetailsActivity.pull(down: Boolean) {
        // Settling first lets an earlier refresh or load-more finish, so the refresh layout can
        // start a new one; autoRefresh and autoLoadMore return false when they cannot start, which
        // the assertion catches.
        settle()
        // Down refreshes, which loads the chapter before; up loads more, which appends the next
        // chapter.
        assertTrue(if (down) binding.refreshLayout.autoRefresh() else binding.refreshLayout.autoLoadMore())
        settle()
    }

    /**
     * Opens the chapter menu and clicks the row at position, which is zero-based, so pick(2) is
     * the third chapter.
     */
    private fun ComicDetailsActivity.pick(position: Int) {
        binding.chapter.performClick()
        // Menu rows are laid out only after the menu opens, so the click waits for the holder to
        // exist.
        waitFor { binding.menuRecyclerView.findViewHolderForAdapterPosition(position) != null }
        binding.menuRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** What the screen tells its pages' adapter of changes from now on. */
    private fun ComicDetailsActivity.changes() = mutableListOf<String>().also { l ->
        binding.recyclerView.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only range changes and insertions are recorded; a full onChanged reset leaves the
            // list untouched.
            override fun onItemRangeChanged(start: Int, count: Int) { l += "changed $start+$count" }
            override fun onItemRangeInserted(start: Int, count: Int) { l += "inserted $start+$count" }
        })
    }

    /**
     * Reads a view from the most recently shown dialog, typed to whatever the caller expects.
     */
    private fun <T : View> latest(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun openingLoadsOnceAndResumesAtTheShelfChapterElseTheFirst() {
        // Counts only "show" reports for the chapter interstitial trigger, leaving out banner and
        // other reports.
        val inters = { reports().count { it is SyncAdRecordRequest && it.trigger_point == AdTrigger.COMIC_DETAILS_CHAPTER.value && it.ad_behavior == "show" } }
        val first = open("101").get()
        first.shows("第1话 相遇", 4)
        // The report arrives asynchronously; settling afterwards gives a second report time to
        // appear before the count is checked.
        waitFor { inters() > 0 }
        first.settle()
        assertEquals(1 to 1, loads[first] to inters())
        assertEquals(4, first.binding.menuRecyclerView.adapter!!.itemCount)
        // A new login makes the open screen receive its comic again, so loads reaches 2 without
        // reopening the screen.
        App.loginViewModel.login(UUID.randomUUID().toString())
        waitFor { loads[first] == 2 }
        first.shows("第1话 相遇", 4)
        first.binding.next.performClick()
        first.shows("第2话 约定", 2)

        // A fresh screen for the same comic resumes at chapter 2, the chapter last moved to,
        // rather than at chapter 1.
        open("101").get().shows("第2话 约定", 2)
    }

    @Test
    fun chapterMovesLoadTheRightChapter() {
        val a = open("102").get()
        a.shows("第1话 旧宅", 3)
        // Previous on the first chapter and a pull down both have no earlier chapter to go to, so
        // chapter 1 stays with 3 rows.
        a.binding.previous.performClick()
        a.pull(down = true)
        a.shows("第1话 旧宅", 3)

        // Recording starts only now, so only the load-more below is captured.
        val changes = a.changes()
        a.pull(down = false)
        a.shows("第2话 回声", 5)
        // Chapter 2's 2 pages are appended after chapter 1's 3 rows, so they are inserted from
        // position 3 and the list holds 5.
        assertEquals(listOf("inserted 3+2"), changes)
        a.pick(2)
        a.shows("第3话 钥匙", 2)
        a.binding.previous.performClick()
        // Previous replaces the list with chapter 2 alone, so only its 2 pages show, while a pull
        // down then brings back chapter 1 with its header.
        a.shows("第2话 回声", 2)
        a.pull(down = true)
        a.shows("第1话 旧宅", 3)
    }

    @Test
    fun chaptersAreReadInSortOrderWhateverOrderTheyCameIn() {
        val a = open("106").get()
        a.shows("第1话 委托", 3)
        a.binding.next.performClick()
        a.shows("第2话 追踪", 2)
        // Sorts 3, 1, 2 arrive out of order; the screen must start at sort 1 ("a") and next must
        // go to sort 2 ("b").
        val chapters = mutableListOf(ComicChapter("1063", "c", 3), ComicChapter("1061", "a", 1), ComicChapter("1062", "b", 2))
        // Setting the result directly delivers the list without a server request.
        a.viewModel.comicUserClicksOnComicResult.value = ComicDetailsData(ComicData(id = "106"), chapters)
        a.shows("a", 3)
        a.binding.next.performClick()
        a.shows("b", 2)
    }

    @Test
    fun collectAndUncollectChangeTheServerAndTheIcon() {
        val a = open("101").get()
        a.shows("第1话 相遇", 4)
        a.binding.collect.performClick()
        // The title and icon change only after the server answers, so each click is followed by a
        // wait.
        a.quiet()
        assertEquals("已收藏", a.binding.collectTv.text.toString())
        assertTrue("101" in user().collect)
        // createdFromResId identifies which drawable resource the icon was built from.
        assertEquals(R.drawable.ic_collect_true2, shadowOf(a.binding.collectImg.drawable).createdFromResId)
        a.binding.collect.performClick()
        a.quiet()
        assertEquals("收藏", a.binding.collectTv.text.toString())
        assertFalse("101" in user().collect)
        assertEquals(R.drawable.ic_collect_false, shadowOf(a.binding.collectImg.drawable).createdFromResId)
    }

    @Test
    fun aReadingRecordStartsOnShowAndEndsWithItsIdOnLeave() {
        // The controller is kept so the lifecycle can later be driven through to destroy.
        val controller = open("101")
        // The view model is held separately because the end result is read after the activity is
        // destroyed.
        val vm = controller.get().viewModel
        controller.get().quiet()
        // The start result holds the record id that the end request must send.
        assertTrue(vm.userReadingRecordStartResult.value!!.isNotEmpty())
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
        // The end request goes out as the screen is torn down and answers asynchronously, hence
        // the wait.
        controller.pause().stop().destroy()
        waitFor { vm.userReadingRecordEndResult.value == "true" }
    }

    @Test
    fun theMenuBackArrowLeavesTheScreen() {
        val a = open("101").get()
        // The back arrow sits in the menu, so the menu is opened first.
        a.binding.clickMenu.performClick()
        a.binding.back.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun barragesScrollAndASentOneShowsAtOnceWithNoneLost() {
        val a = open("101").get()
        a.shows("第1话 相遇", 4)
        val view = a.binding.barrageView
        // A LinkedHashSet keeps the order in which views first appeared and ignores repeats, so
        // shown lists each barrage view once.
        val crossed = LinkedHashSet<TextView>()
        // Steps the clock in 100 ms slices, waiting for requests after each, and collects every
        // child view on screen at that moment.
        val run = { ms: Int ->
            repeat(ms / 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                a.quiet()
                (0 until view.childCount).forEach { crossed += view.getChildAt(it) as TextView }
            }
        }
        val shown = { crossed.map { it.text.toString() } }
        a.binding.clickMenu.performClick()
        a.binding.sendBullet.performClick()
        // Sending with empty input only shows a prompt toast.
        assertEquals("请输入弹幕内容", ShadowToast.getTextOfLatestToast())
        a.binding.bulletColor.performClick()
        val colour = {
            a.supportFragmentManager.fragments.filterIsInstance<BulletColorFragment>().singleOrNull()
                ?.binding?.recyclerView?.findViewHolderForAdapterPosition(1)
        }
        // The colour fragment appears after some delay, so the clock keeps moving until its second
        // colour row exists.
        waitFor { run(100); colour() != null }
        colour()!!.itemView.performClick()
        waitFor { run(100); crossed.isNotEmpty() }
        assertEquals(listOf("开头就好甜"), shown())
        // The first barrage's position is kept to show below that sending does not stop or restart
        // it.
        val x = view.getChildAt(0).translationX
        a.binding.bulletInput.setText("好看")
        a.binding.sendBullet.performClick()
        run(200)
        assertTrue(view.getChildAt(0).translationX < x)
        // The input is cleared once the barrage is sent.
        assertEquals("", a.binding.bulletInput.text.toString())
        run(800)
        // The barrage just sent is the newest child, shown in the pink picked at colour position
        // 1.
        val mine = view.getChildAt(view.childCount - 1) as TextView
        assertEquals("好看" to a.getColor(R.color.color_bullet_pink), mine.text.toString() to mine.currentTextColor)
        run(10_000)
        // After ten seconds all four have crossed in order, with the sent one right after the
        // barrage that was on screen, and none missing.
        assertEquals(listOf("开头就好甜", "好看", "画风好美", "追更中"), shown())
    }

    @Test
    fun barrageSettingsChangeTheViewAndAreKeptForNextTime() {
        val a = open("101").get()
        a.binding.setBullet.performClick()
        // Sets each seek bar in the barrage settings dialog; the view applies each value at once.
        latest<SeekBar>(R.id.seekBar).progress = 40
        latest<SeekBar>(R.id.textSizeProgressView).progress = 2
        latest<SeekBar>(R.id.lineProgressView).progress = 4
        latest<SeekBar>(R.id.speedProgressView).progress = 0
        val settings = { v: BarrageView -> listOf(v.barrageAlpha, v.textSize, v.lineCount, v.speed) }
        assertEquals(listOf(0.4f, 3, 5, 1), settings(a.binding.barrageView))
        // A second screen starts with the same values, so the settings were stored.
        assertEquals(listOf(0.4f, 3, 5, 1), settings(open("102").get().binding.barrageView))
    }

    @Test
    fun aLockedChapterOpensThePayDialogAndAlipayLeavesItUnpaid() {
        val a = open("101").get()
        a.shows("第1话 相遇", 4)
        a.binding.next.performClick()
        a.shows("第2话 约定", 2)
        // Chapter 3 is locked, so the next click opens the pay dialog instead of the chapter.
        a.binding.next.performClick()
        a.quiet()
        val dialog = a.payDialog!!
        assertTrue(dialog.isShowing)
        // No toast: only the reason for the VIP-chapter code is toasted.
        assertNull(ShadowToast.getLatestToast())
        val (plans, methods) = dialog.binding.payRecyclerView to dialog.binding.recyclerView
        assertEquals(3 to 2, plans.adapter!!.itemCount to methods.adapter!!.itemCount)
        waitFor { methods.findViewHolderForAdapterPosition(1) != null }
        // Picks the second payment method, then the second of the three plans.
        methods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        plans.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.binding.buttonPay.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val order = synchronized(server) { server.orders.values.single { it.user == user() } }
        // The failure is reported after the toast, so the order's fail status is awaited
        // separately.
        waitFor { order.failStatus == "3" }
        // The order is for plan 2 and has no paid time, and the screen stays on chapter 2.
        assertEquals("2" to null, order.plan.id to order.paidAt)
        assertEquals("第2话 约定", a.binding.title.text.toString())
    }

    @Test
    fun anAdWatchedInThePayDialogUnlocksAnAdChapterButNotAVipOne() {
        val a = open("101").get()
        a.shows("第1话 相遇", 4)
        a.pick(2)
        a.quiet()
        // Watching the ad from the dialog unlocks chapter 3 and closes the dialog.
        a.payDialog!!.binding.look.performClick()
        a.shows("第3话 误会", 2)
        assertFalse(a.payDialog!!.isShowing)

        a.binding.next.performClick()
        a.quiet()
        // Chapter 4 needs VIP, so the same ad leaves the dialog open and chapter 3 shown.
        a.payDialog!!.binding.look.performClick()
        a.quiet()
        assertTrue(a.payDialog!!.isShowing)
        a.shows("第3话 误会", 2)
    }

    @Test
    fun onlyCodes510And520OpenThePayDialogAnd520SaysWhy() {
        val a = open("101").get()
        a.shows("第1话 相遇", 4)
        // An unknown chapter id fails with a code that is neither 510 nor 520, so the dialog stays
        // hidden.
        a.viewModel.getUserClickOnChapter("nope", "101")
        a.quiet()
        assertFalse(a.payDialog!!.isShowing)
        // The fourth chapter answers 520, which opens the dialog and toasts the reason.
        a.pick(3)
        a.quiet()
        assertTrue(a.payDialog!!.isShowing)
        assertEquals("本章节为会员章节，开通会员即可阅读", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun memberComicsOpenFreeChaptersAndVipOnesOnlyForVip() {
        val free = open("102", "1").get()
        free.shows("第1话 旧宅", 3)
        // On a member comic the locked third chapter only toasts, and chapter 1 stays.
        free.pick(2)
        free.shows("第1话 旧宅", 3)
        assertEquals("您还未解锁该章节哦~", ShadowToast.getTextOfLatestToast())
        // The exclusive member comic shows the pay dialog as soon as it opens.
        val exclusive = open("106", "2").get()
        exclusive.quiet()
        assertTrue(exclusive.payDialog!!.isShowing)

        becomeVip()
        free.pick(1)
        free.shows("第2话 回声", 2)
        val changes = free.changes()
        // As VIP, load-more appends chapter 3's 2 pages after chapter 2's 2 rows without any
        // unlock dialog.
        free.pull(down = false)
        free.shows("第3话 钥匙", 4)
        assertEquals(listOf("inserted 2+2"), changes)
        assertFalse(ShadowDialog.getLatestDialog() is VipUnlockDialog)
        open("106", "2").get().shows("第1话 委托", 3)
    }

    @Test
    fun anAdUnlockChapterOpensAfterItsNumberOfRewards() {
        val a = open("102", "1").get()
        a.shows("第1话 旧宅", 3)
        a.binding.next.performClick()
        a.quiet()
        val dialog = ShadowDialog.getLatestDialog() as VipUnlockDialog
        val content = dialog.findViewById<TextView>(R.id.content)
        // The dialog counts the remaining rewards: 2 before the first watch, 1 after it.
        assertEquals("观看2广告即可解锁章节", content.text.toString())
        dialog.findViewById<View>(R.id.sure).performClick()
        a.shows("第1话 旧宅", 3)
        assertEquals("观看1广告即可解锁章节", content.text.toString())
        dialog.findViewById<View>(R.id.sure).performClick()
        // The second reward opens chapter 2 and closes the dialog.
        a.shows("第2话 回声", 2)
        assertFalse(dialog.isShowing)

        a.binding.previous.performClick()
        a.shows("第1话 旧宅", 3)
        // Coming back to chapter 2 needs no further rewards.
        a.binding.next.performClick()
        a.shows("第2话 回声", 2)
    }

    @Test
    fun theCouponAndVipFloatsOpenTheVipTab() {
        // A coupon time stored before opening makes the screen show the coupon float.
        SpUtil.putLong(App.instance, "KEY_COUPON_TIME", System.currentTimeMillis())
        val screen = open("101")
        val a = screen.get()
        a.shows("第1话 相遇", 4)
        val afterInters = ShadowDialog.getLatestDialog() as AfterIntersVipDialog
        val floats = listOf<View>(a.binding.couponView.couponLl, a.findViewById(R.id.openVip))
        for (float in floats + afterInters.findViewById<View>(R.id.button)) {
            assertTrue(float.isShown)
            float.performClick()
            // The intent the click started is launched, to check that MainActivity opens on the
            // VIP tab.
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
            assertEquals(R.id.navigation_vip, main.binding.bottomNavigation.selectedItemId)
        }
        // Once destroyed, the countdown text stays the same over three more seconds.
        screen.pause().stop().destroy()
        val left = a.binding.couponView.time.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(left, a.binding.couponView.time.text.toString())

        becomeVip()
        val vip = open("101").get()
        // As VIP, both floats are gone.
        assertEquals(View.GONE, vip.binding.couponView.couponLl.visibility)
        assertEquals(View.GONE, vip.findViewById<View>(R.id.openVip).visibility)
    }

    @Test
    fun bannerAdsAreRequestedForANonVipOnly() {
        val triggers = setOf(AdTrigger.COMIC_DETAILS_BOTTOM.value, AdTrigger.COMIC_CHAPTER_BOTTOM.value)
        // Counts reports for either banner trigger; the two together are expected once per non-VIP
        // open.
        val banners = { reports().filter { it is SyncAdRecordRequest && it.trigger_point in triggers }.size }
        open("101").get().binding.chapter.performClick()
        waitFor { banners() == 2 }
        becomeVip()
        open("101").get().apply { binding.chapter.performClick() }.settle()
        // A real sleep gives background work time, and idling then runs its posts, so a late VIP
        // banner report would still be counted.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, banners())
    }
}
