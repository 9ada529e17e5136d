/*
 * Drives MainActivity under Robolectric against the shared test server and checks the comic home
 * tab, the bottom-navigation switches, the start-up dialogs (version check, coupon, ads), the
 * back-press exit, the comic search screen and the customer-service button. Each test builds its
 * own activity with start(), then advances the main looper with idle() or polls with waitFor until
 * asynchronous loads arrive. settledStart runs before every test. It waits for the sign-in token
 * and the system load, then empties the current user's server-side reports, so reports() only
 * returns what the running test caused. label(), pageView() and shown() reach into ViewPager2 to
 * find the fragment behind a page, and opened() reads the last started intent to check where a
 * click led.
 */
package com.garnolio.fj

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garnolio.fj.ad.AdTrigger
import com.garnolio.fj.common.base.LoadingState
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.common.utils.mainHandler
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.api.BehaviorRequest
import com.garnolio.fj.data.api.SyncAdRecordRequest
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.data.model.remote.SystemInfo
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.activity.WebActivity
import com.garnolio.fj.ui.activity.comic.ComicClassActivity
import com.garnolio.fj.ui.activity.comic.ComicCollectActivity
import com.garnolio.fj.ui.activity.comic.ComicDetailsActivity
import com.garnolio.fj.ui.activity.comic.ComicRankingActivity
import com.garnolio.fj.ui.activity.comic.ComicSearchActivity
import com.garnolio.fj.ui.adapter.comic.ComicLabelAdapter
import com.garnolio.fj.ui.adapter.comic.ComicListAdapter
import com.garnolio.fj.ui.dialog.ChangeTabVipDialog
import com.garnolio.fj.ui.dialog.CouponDialog
import com.garnolio.fj.ui.dialog.UpdataDialog
import com.garnolio.fj.ui.fragment.bookshelf.BookFragment
import com.garnolio.fj.ui.fragment.comic.BannerFragment
import com.garnolio.fj.ui.fragment.comic.ComicFragment
import com.garnolio.fj.ui.fragment.comic.ComicLabelFragment
import com.garnolio.fj.ui.fragment.mine.MineFragment
import com.garnolio.fj.ui.fragment.vip.VipFragment
import com.garnolio.fj.viewmodel.system.SystemViewModel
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** The main screen and its comic home tab, started as the app starts, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ServerTest() {
    private val app get() = App.instance

    /**
     * Re-read from shared preferences on each access, so it is empty until sign-in has stored a
     * token; settledStart waits for that before anything reads reports().
     */
    private val token get() = SpUtil.getString(app, "TOKEN", "")

    /**
     * Signed in (the stored token: a user-info fetch of an earlier test may still replace userInfo),
     * with this start's own ad settings in AppDataManager, and no reports of earlier tests.
     */
    @Before
    fun settledStart() {
        // Both conditions are polled together. The token must exist before the user's reports can
        // be looked up, and SystemViewModel must reach Success so the start-up loads have ended
        // before any activity is built.
        waitFor { token.isNotEmpty() && ViewModelProvider(app)[SystemViewModel::class.java].loadingState.value == LoadingState.Success }
        // Every access to server.users in these tests is inside synchronized(server). getValue
        // throws NoSuchElementException if the server holds no user for this token.
        synchronized(server) { server.users.getValue(token).reports.clear() }
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so callers
     * get a resumed MainActivity. A null intent lets Robolectric supply a default one.
     */
    private fun start(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /**
     * Robolectric's paused main looper runs posted tasks only when told to. This moves its clock
     * ahead by ms and runs every task that falls due in that window. The 100 ms default covers
     * posted UI work; callers pass longer spans for timed behaviour.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The comic tab's label page at [position] (0 girls, 1 boys), once its waterfall has loaded. */
    private fun label(activity: MainActivity, position: Int): ComicLabelFragment {
        val comic = activity.currentFragment as ComicFragment
        // Setting currentItem makes ViewPager2 create and attach the page's fragment. The idle
        // lets that transaction and layout finish before pageView looks up the holder.
        comic.binding.viewPager.currentItem = position
        idle()
        val page = shown<ComicLabelFragment>(comic.binding.viewPager, position)
        // The waterfall adapter only gets items after its network load, so it is polled. The
        // second idle lays out the new rows so their view holders exist for later lookups.
        waitFor { (page.binding.comicRecyclerView.adapter as ComicLabelAdapter).itemCount > 0 }
        idle()
        return page
    }

    private fun tab(activity: MainActivity, id: Int) {
        // Clicks the menu item's own view, the path a user tap takes. idle then runs the resulting
        // fragment switch and any dialog it raises.
        activity.binding.bottomNavigation.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Copies the list while holding the lock, so callers can filter it while the server keeps
     * appending.
     */
    private fun reports() = synchronized(server) { server.users.getValue(token).reports.toList() }

    /** The view of page [i] of [pager]. */
    private fun pageView(pager: ViewPager2, i: Int): View {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. A holder exists only for
        // a page that is currently laid out, otherwise the !! throws, so callers first select or
        // wait for the page.
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!
        // The page's itemView wraps the fragment's root as its first child, and that root is what
        // FragmentManager.findFragment needs in shown().
        return (holder.itemView as ViewGroup).getChildAt(0)
    }

    /** The fragment that page [i] of [pager] shows. */
    private fun <T : Fragment> shown(pager: ViewPager2, i: Int): T = FragmentManager.findFragment(pageView(pager, i))
    /**
     * Reads the private field by reflection, so renaming that field breaks these tests at run
     * time, not at compile time.
     */
    private fun BannerFragment.comic(): ComicData = ReflectionHelpers.getField(this, "comicData")

    /** The activity [activity] started last, which must be a [screen]. */
    private fun opened(activity: MainActivity, screen: Class<*>): Intent {
        // An intent started from the activity and one started from the application context are
        // recorded on different shadows, so both are checked. Each nextStartedActivity call also
        // removes that intent, so the next opened() call sees the next intent.
        val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    /**
     * Null entries are kept, because the tests expect the waterfall to end with a null item.
     */
    private fun names(page: ComicLabelFragment) = (page.binding.comicRecyclerView.adapter as ComicLabelAdapter).dataList.map { it?.name }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    fun startShowsTheComicHome() {
        // Robolectric only creates content providers when asked to, so the lifecycle-process
        // initializer is registered by hand, and ProcessLifecycleOwner then sees this launch the
        // way it sees a real app start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.garnolio.fj.lifecycle-process")
        // Starts from the launcher intent, as the system does when the app is opened.
        val activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)).get()
        val page = label(activity, 0)
        // Also waits for a module title, so the screenshot shows loaded modules rather than empty
        // ones.
        waitFor { page.binding.root.findViewById<TextView>(R.id.title1).text.isNotEmpty() }
        // Item 1 is where the banner pager starts, as expect() asserts, so that page is the
        // visible banner.
        val banner = shown<BannerFragment>(page.binding.banner, 1)
        waitFor { banner.binding.img.drawable != null }
        // A full second lets image loads and pending layout settle before the screen is drawn.
        idle(1000)
        val root = activity.window.decorView
        // The qualifiers give a 360×800 dp screen at xhdpi (2×), so 720×1600 px. NATIVE graphics
        // mode makes draw() paint real pixels into the bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory. PNG is lossless, so the quality
        // value 100 has no effect.
        File("target/screens").mkdirs()
        File("target/screens/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Page 0 of the ranking pager, the chart that the first ranking tab shows.
        val chart = pageView(page.binding.viewPager, 0).findViewById<RecyclerView>(R.id.recyclerView).adapter as ComicListAdapter
        val modules = listOf(page.binding.item1, page.binding.item2).map { m ->
            listOf(R.id.title1, R.id.title2, R.id.title3, R.id.title4, R.id.title5, R.id.title6).map { m.root.findViewById<TextView>(it).text }
        }
        // Printed for someone reading the test output. Only the waterfall names are asserted
        // below.
        println("Comic home (女生): banner ${banner.comic().name}" +
            "; 排行榜 ${chart.list.map { it.name }}; 精品推荐 ${modules[0]}; 新作速递 ${modules[1]}; 猜你喜欢 ${names(page).filterNotNull()}")
        // Position 0 is the girls' page: six named comics in this order, then the trailing null.
        assertEquals(listOf("星河恋曲", "夜色回廊", "青梅纪事", "雾中信笺", "晴空书店", "花间小筑", null), names(page))
    }

    @Test
    fun eachTabOpensItsPageAndTheRetentionDialogHoldsANewUserOnVip() {
        val activity = start().get()
        // A fresh start opens on the comic tab.
        assertTrue(activity.currentFragment is ComicFragment)
        tab(activity, R.id.navigation_book)
        assertTrue(activity.currentFragment is BookFragment)
        tab(activity, R.id.navigation_mine)
        assertTrue(activity.currentFragment is MineFragment)
        tab(activity, R.id.navigation_vip)
        // Also checks isVisible, because the VIP fragment is the one the retention dialog below
        // must keep on screen.
        assertTrue(activity.currentFragment!!.isVisible && activity.currentFragment is VipFragment)

        // Leaving VIP for the comic tab does not switch at once. A ChangeTabVipDialog is expected
        // instead, and the VIP fragment stays current.
        tab(activity, R.id.navigation_comic)
        assertTrue(activity.currentFragment is VipFragment)
        (ShadowDialog.getLatestDialog() as ChangeTabVipDialog).findViewById<View>(R.id.sure).performClick()
        idle()
        assertEquals(R.id.navigation_vip, activity.binding.bottomNavigation.selectedItemId)
        tab(activity, R.id.navigation_comic)
        val stay = ShadowDialog.getLatestDialog() as ChangeTabVipDialog
        // close dismisses the dialog and lets the switch to the comic tab go ahead.
        stay.findViewById<View>(R.id.close).performClick()
        idle()
        assertTrue(!stay.isShowing && activity.currentFragment is ComicFragment && activity.currentFragment!!.isVisible)
    }

    @Test
    fun theVersionCheckOffersANewerVersion() {
        val upToDate = start().get()
        // The first start's version check is expected to end in an ApiException with code 201, and
        // no update dialog may then show.
        waitFor { upToDate.viewModel.apiException.value?.code == 201 }
        assertTrue(ShadowDialog.getShownDialogs().none { it is UpdataDialog })

        // With the installed version code set to 0, the server's version counts as newer, so the
        // second start must offer it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        val activity = start().get()
        waitFor { ShadowDialog.getShownDialogs().any { it is UpdataDialog } }
        // single() also fails if more than one update dialog has been shown during this test.
        val dialog = ShadowDialog.getShownDialogs().single { it is UpdataDialog }
        assertEquals("1.0", dialog.findViewById<TextView>(R.id.mVersion).text.toString())
        dialog.findViewById<View>(R.id.updata).performClick()
        // The update button must start a VIEW intent for the APK URL. Both shadows are checked, as
        // in opened().
        val download = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertTrue(download.dataString!!.endsWith("apk/fj.apk"))
        dialog.findViewById<View>(R.id.close).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun firstEntryShowsTheCouponOnceAndItsFloatCountsDown() {
        // Fresh preferences: this first start must show the coupon dialog by itself.
        val first = start().get()
        val coupon = ShadowDialog.getShownDialogs().single { it is CouponDialog }
        assertTrue(coupon.isShowing)
        coupon.findViewById<View>(R.id.close).performClick()
        assertFalse(coupon.isShowing)
        val float = first.binding.couponView
        assertEquals(View.VISIBLE, float.couponLl.visibility)
        // After the dialog closes, the floating countdown shows just under one hour, so its text
        // starts with 00:59:.
        assertTrue(float.time.text.startsWith("00:59:"))
        // 61 s of looper time is always more than a full minute, so the minute drops from 59 to 58
        // whatever the seconds were.
        idle(61_000)
        assertTrue(float.time.text.startsWith("00:58:"))

        val again = start().get()
        // Counts every dialog shown during this test, so a result of 1 means the second start did
        // not show the coupon again.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is CouponDialog })
        again.binding.couponView.close.performClick()
        assertEquals(View.GONE, again.binding.couponView.couponLl.visibility)
        // The first activity's float still responds after the second activity hid its own. Tapping
        // it switches that activity to the VIP tab.
        float.couponLl.performClick()
        idle()
        assertTrue(first.currentFragment is VipFragment)
        assertEquals(R.id.navigation_vip, first.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun theCouponHourEndsTheFloatAndTheRetention() {
        // Marks the coupon as already shown and backdates its start to 3,600,000 − 3,000 ms ago,
        // so 3 s of the hour remain. No dialog may show, but the float still does.
        SpUtil.putBoolean(app, "KEY_COUPON_SHOW", true)
        SpUtil.putLong(app, "KEY_COUPON_TIME", System.currentTimeMillis() - 3_600_000 + 3_000)
        val activity = start().get()
        assertTrue(ShadowDialog.getShownDialogs().none { it is CouponDialog })
        assertEquals(View.VISIBLE, activity.binding.couponView.couponLl.visibility)
        // 4 s of looper time passes the remaining 3 s, so the float must hide.
        idle(4_000)
        assertEquals(View.GONE, activity.binding.couponView.couponLl.visibility)
        // Now a full hour has passed. The test expects that leaving VIP for the comic tab switches
        // straight away, with no retention dialog.
        SpUtil.putLong(app, "KEY_COUPON_TIME", System.currentTimeMillis() - 3_600_000)
        tab(activity, R.id.navigation_vip)
        tab(activity, R.id.navigation_comic)
        assertTrue(activity.currentFragment is ComicFragment)
        assertTrue(ShadowDialog.getShownDialogs().none { it is ChangeTabVipDialog })
    }

    @Test
    fun theAdsDialogShowsWhenTheAdConfigSaysSoAndCountsRewards() {
        // statusType "2" is the setting under which the test expects the ads dialog at start. copy
        // keeps the rest of the loaded ad config.
        AppDataManager.adData = AppDataManager.adData!!.copy(statusType = "2")
        val activity = start().get()
        val dialog = activity.adsDialog!!
        assertTrue(dialog.isShowing)
        // Before any reward, the dialog shows 0 of 5.
        assertEquals("0/5", dialog.findViewById<TextView>(R.id.number).text.toString())
        dialog.findViewById<View>(R.id.sure).performClick()
        idle()
        assertEquals("1/5", dialog.findViewById<TextView>(R.id.number).text.toString())
        // After one reward the stored LOOK_ADS value must be 2. The default 1 only applies if the
        // key is missing.
        assertEquals(2, SpUtil.getInt(app, "LOOK_ADS", 1))
        // The reward must also reach the server as a SyncAdRecordRequest with behavior reward at
        // the MAIN_REWARDED trigger.
        waitFor { reports().any { it is SyncAdRecordRequest && it.ad_behavior == "reward" && it.trigger_point == AdTrigger.MAIN_REWARDED.value } }
    }

    @Test
    fun theAdsDialogClosesAtItsCountReopensAfterVipAndSkipsAVip() {
        AppDataManager.adData = AppDataManager.adData!!.copy(statusType = "2")
        val guest = app.userInfo
        // An expiry far in the future makes the user a comic VIP, who must get no ads dialog. The
        // original userInfo is restored straight after.
        app.userInfo = guest.copy(comicModuleExpiry = "2999-01-01 00:00:00")
        assertNull(start().get().adsDialog)
        app.userInfo = guest

        // With LOOK_ADS at 5, one more reward finishes the count. The dialog must close and the
        // stored count go back to 1.
        SpUtil.putInt(app, "LOOK_ADS", 5)
        val last = start().get().adsDialog!!
        last.findViewById<View>(R.id.sure).performClick()
        idle()
        assertFalse(last.isShowing)
        assertEquals(1, SpUtil.getInt(app, "LOOK_ADS", 0))

        val activity = start().get()
        val offer = activity.adsDialog!!
        // vip closes the dialog and switches to the VIP tab. Coming back to the comic tab must
        // show a new dialog, checked by identity with !==.
        offer.findViewById<View>(R.id.vip).performClick()
        idle()
        assertTrue(!offer.isShowing && activity.currentFragment is VipFragment)
        tab(activity, R.id.navigation_comic)
        assertTrue(activity.adsDialog !== offer && activity.adsDialog!!.isShowing)
    }

    @Test
    fun aSecondBackPressWithinTwoSecondsEndsTheApp() {
        val activity = start().get()
        // The first back press only shows the press-again toast. A second one within two seconds
        // must end the app.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        activity.onBackPressedDispatcher.onBackPressed()
        // The exit is detected through its reports: a comicAppEnd behavior, and a report whose
        // toString starts with closeApp.
        waitFor { reports().any { it is BehaviorRequest && it.triggerPoint == "comicAppEnd" } }
        waitFor { reports().any { it.toString().startsWith("closeApp") } }
        mainHandler.removeCallbacksAndMessages(null) // the exit it posted would end the test's JVM
    }

    @Test
    fun bothComicLabelsShowTheirBannersRankingsModulesAndWaterfall() {
        val activity = start().get()
        // The arguments are the expected banner comic id, the top name on each of the three
        // ranking tabs, the first title of each of the two modules, and the ad trigger that this
        // page's list must report.
        expect(label(activity, 0), "101", listOf("星河恋曲", "夜色回廊", "夜色回廊"), "星河恋曲", "青梅纪事", AdTrigger.DAN_HOME_LIST_NATIVE)
        expect(label(activity, 1), "105", listOf("剑影长歌", "剑影长歌", "龙之契约"), "剑影长歌", "龙之契约", AdTrigger.HAN_HOME_LIST_NATIVE)
        // Calling label(activity, 1) again returns the boys' page, now with its full waterfall.
        assertEquals(listOf("剑影长歌", "都市猎人", "校园之星", "龙之契约", "铁拳少年", "机甲纪元", null), names(label(activity, 1)))
    }

    private fun expect(page: ComicLabelFragment, banner: String, charts: List<String>, best: String, newest: String, ad: AdTrigger) {
        // The banner adapter must hold four items, and the pager must sit on item 1 once they are
        // there.
        waitFor { page.binding.banner.adapter!!.itemCount == 4 }
        idle()
        assertEquals(1, page.binding.banner.currentItem)
        assertEquals(banner, shown<BannerFragment>(page.binding.banner, 1).comic().id)
        charts.forEachIndexed { i, top ->
            page.binding.tabLayout.getTabAt(i)!!.select()
            idle()
            val chart = pageView(page.binding.viewPager, i).findViewById<RecyclerView>(R.id.recyclerView)
            waitFor { (chart.adapter as ComicListAdapter).list.isNotEmpty() }
            assertEquals(top, (chart.adapter as ComicListAdapter).list.first().name)
        }
        // Waits for the second module's last title before reading the first titles of both
        // modules.
        waitFor { page.binding.item2.root.findViewById<TextView>(R.id.title6).text.isNotEmpty() }
        assertEquals(best, page.binding.item1.root.findViewById<TextView>(R.id.title1).text.toString())
        assertEquals(newest, page.binding.item2.root.findViewById<TextView>(R.id.title1).text.toString())
        // Index 6 is the null entry that ends the loaded waterfall.
        assertEquals(null, names(page)[6])
        waitFor { reports().any { it is SyncAdRecordRequest && it.trigger_point == ad.value } }
    }

    @Test
    fun theBannerLoopsRefreshesAndStopsWithItsScreenAndTheWaterfallPages() {
        val controller = start()
        val page = label(controller.get(), 0)
        waitFor { page.binding.banner.adapter!!.itemCount == 4 }
        // Each 5.1 s of looper time moves the banner by one step. From item 1 it goes to 2, and
        // after another step it is back at 1.
        idle(5_100)
        assertEquals(2, page.binding.banner.currentItem)
        idle(5_100)
        assertEquals(1, page.binding.banner.currentItem)

        // Records adapter notifications to show that loading more inserts exactly one row at
        // position 7, with no full-list change.
        val changes = mutableListOf<String>()
        page.binding.comicRecyclerView.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes += "all" }
            override fun onItemRangeInserted(start: Int, count: Int) { changes += "inserted $start+$count" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { changes += "moved $from>$to" }
        })
        // Triggers the load-more path, which grows the waterfall from 7 to 8 entries.
        page.binding.refreshLayout.autoLoadMore()
        waitFor { names(page).size == 8 }
        idle(1_000)
        assertEquals(listOf("inserted 7+1"), changes)
        assertEquals("月下茶会", names(page)[7])
        val cell = page.binding.comicRecyclerView.findViewHolderForAdapterPosition(7)!!.itemView
        assertEquals("月下茶会", cell.findViewById<TextView>(R.id.title).text.toString())

        // A refresh must replace the banner fragments. Waiting until the old one is no longer
        // added means the new set is in place before item 1 is read.
        val old = shown<BannerFragment>(page.binding.banner, 1)
        page.binding.refreshLayout.autoRefresh()
        waitFor { !old.isAdded }
        idle()
        assertEquals("101", shown<BannerFragment>(page.binding.banner, 1).comic().id)

        // After the screen is destroyed, the banner must stop moving. Its position must stay the
        // same through 10.2 s of looper time, about two steps' worth.
        controller.pause().stop().destroy()
        val item = page.binding.banner.currentItem
        idle(10_200)
        assertEquals(item, page.binding.banner.currentItem)
    }

    @Test
    fun tappingAComicOpensTheReadingScreenWithItsId() {
        val activity = start().get()
        val page = label(activity, 0)
        waitFor { page.binding.item1.root.findViewById<TextView>(R.id.title1).text.isNotEmpty() }
        // Waterfall row 2 must open comic 103, the first module's first entry 102, and the banner
        // 101. Each opened() call removes the intent it checks.
        page.binding.comicRecyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("103", opened(activity, ComicDetailsActivity::class.java).getStringExtra("id"))
        page.binding.item1.root.findViewById<View>(R.id.linearLayout3).performClick()
        assertEquals("102", opened(activity, ComicDetailsActivity::class.java).getStringExtra("id"))
        shown<BannerFragment>(page.binding.banner, 1).binding.img.performClick()
        assertEquals("101", opened(activity, ComicDetailsActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun theHomeEntriesOpenTheirScreens() {
        val controller = start()
        val activity = controller.get()
        val page = label(activity, 1)
        page.binding.ranking.performClick()
        opened(activity, ComicRankingActivity::class.java)
        page.binding.rankingAll.performClick()
        opened(activity, ComicRankingActivity::class.java)
        page.binding.collect.performClick()
        opened(activity, ComicCollectActivity::class.java)
        page.binding.classification.performClick()
        // The boys' page must pass type hanman to the category screen.
        assertEquals("hanman", opened(activity, ComicClassActivity::class.java).getStringExtra("type"))
        page.binding.more1.performClick()
        opened(activity, ComicClassActivity::class.java)

        page.binding.vip.performClick()
        // Only the started intent is checked here. The test then pauses and resumes the same
        // activity and expects it to show the VIP tab.
        opened(activity, MainActivity::class.java)
        controller.pause().resume() // singleTask: the one main screen comes back
        idle()
        assertTrue(activity.currentFragment is VipFragment)
    }

    /** Taps the comic tab's search bar and starts the search screen it asked for. */
    private fun search(activity: MainActivity): ComicSearchActivity {
        (activity.currentFragment as ComicFragment).binding.searchRl.performClick()
        // Builds the search screen from the intent the tap recorded, so it starts with the same
        // extras.
        return Robolectric.buildActivity(ComicSearchActivity::class.java, opened(activity, ComicSearchActivity::class.java)).setup().get()
    }

    /** Searches by [act], as the user does, and returns the names of the comics found. */
    private fun ComicSearchActivity.found(act: () -> Unit): List<String?> {
        // The value before the action. Waiting for a different instance, compared by identity,
        // catches a new result even when it equals the old one, such as two empty lists.
        val before = viewModel.comicSearchResult.value
        act()
        waitFor { viewModel.comicSearchResult.value !== before }
        idle()
        return (binding.recyclerView.adapter as ComicListAdapter).list.map { it.name }
    }

    private fun ComicSearchActivity.find(name: String) = found { binding.searchEt.setText(name); binding.search.performClick() }

    @Test
    fun theSearchBarShowsHotLabelsAndFindsComicsByLabelOrTypedNameThatOpen() {
        val activity = start().get()
        val search = search(activity)
        val labels = search.binding.label
        // The hot-label row must fill with ten labels, and the special layout stays hidden.
        waitFor { labels.childCount == 10 }
        assertEquals("龙之契约", (labels.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, search.binding.specialLayout.visibility)
        assertEquals(listOf("龙之契约"), search.found { labels.getChildAt(0).performClick() })
        // A one-character query must return every comic whose name contains it: two here.
        assertEquals(listOf("星河恋曲", "校园之星"), search.find("星"))
        search.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first result must open with id 101. A search result also reports its
        // COMIC_SEARCH_BOTTOM ad.
        assertEquals("101", shadowOf(search).nextStartedActivity.getStringExtra("id"))
        waitFor { reports().any { it is SyncAdRecordRequest && it.trigger_point == AdTrigger.COMIC_SEARCH_BOTTOM.value } }
        search.binding.topView.back.performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun aSearchWithNoResultsShowsTheEmptyView() {
        val search = search(start().get())
        assertEquals(listOf("剑影长歌"), search.find("剑影"))
        assertEquals(View.GONE, search.binding.bgImg.visibility)
        // A name that matches nothing and an empty query must both give no results and show the
        // empty view.
        for (name in listOf("不存在的漫画", "")) {
            assertEquals(emptyList<String>(), search.find(name))
            assertEquals(View.VISIBLE, search.binding.bgImg.visibility)
        }
    }

    @Test
    fun theCustomerButtonOpensCustomerServiceByTheServersJumpType() {
        val activity = start().get()
        val customer = (activity.currentFragment as ComicFragment).binding.customer
        customer.performClick()
        // With the config loaded from the server, the button must open the service URL in
        // WebActivity.
        val url = AppDataManager.systemInfoData!!.complaintConfig!!.serviceUrl
        assertEquals(url, opened(activity, WebActivity::class.java).getStringExtra("url"))
        // jumpType 1 must start a plain intent whose data is the URL.
        AppDataManager.systemInfoData = SystemInfo(complaintConfig = SystemInfo.ComplaintConfig("https://example.org/chat", 1))
        customer.performClick()
        assertEquals("https://example.org/chat", shadowOf(activity).nextStartedActivity.dataString)
        // An empty URL with jumpType 2 must only show the no-service toast and start nothing.
        AppDataManager.systemInfoData = SystemInfo(complaintConfig = SystemInfo.ComplaintConfig("", 2))
        customer.performClick()
        assertEquals("暂无客服，请稍后再试。", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
