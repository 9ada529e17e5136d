/*
 * Drives MainActivity, its bookshelf tab, and the comic ranking, collection and classification
 * screens under Robolectric. Data is put on the server through ComicRepository and checked both in
 * the lists shown and in the user's server state. The helpers find fragments by polling the
 * fragment managers with waitFor, because tabs and pages appear only after asynchronous
 * transactions. They tap items only after idling the main looper, so the RecyclerView has laid
 * them out. Opening a comic is checked through the next started activity's intent, whose id extra
 * names the comic.
 */
package com.garnolio.fj

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnolio.fj.data.repository.ComicRepository
import com.garnolio.fj.databinding.FragmentComicLabelBinding
import com.garnolio.fj.stub.StubServer
import com.garnolio.fj.ui.activity.MainActivity
import com.garnolio.fj.ui.activity.comic.ComicClassActivity
import com.garnolio.fj.ui.activity.comic.ComicCollectActivity
import com.garnolio.fj.ui.activity.comic.ComicDetailsActivity
import com.garnolio.fj.ui.activity.comic.ComicRankingActivity
import com.garnolio.fj.ui.adapter.comic.ComicListAdapter
import com.garnolio.fj.ui.adapter.comic.ComicRankingPagerAdapter
import com.garnolio.fj.ui.fragment.bookshelf.BookFragment
import com.garnolio.fj.ui.fragment.bookshelf.BookListFragment
import com.garnolio.fj.ui.fragment.comic.ComicFragment
import com.garnolio.fj.ui.fragment.comic.ComicLabelFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The bookshelf tab and the comic ranking, collection and classification screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BookshelfTest : ServerTest() {
    private val repository = ComicRepository()

    /** Empties the user's collection and shelf, which the server keeps between tests. */
    @Before
    fun emptyShelf() {
        // Clearing under the server's lock keeps server threads from seeing a half-cleared user.
        // Without this step, comics from earlier tests would appear in the lists.
        synchronized(server) { server.users.getValue(storedToken).apply { collect.clear(); shelf.clear() } }
    }

    /**
     * Each id is sent as its own blocking request, so the server receives them in the order given.
     * The bookshelf then lists the latest one first, so collecting 101 and then 102 shows 102,
     * 101.
     */
    private fun collect(vararg ids: String) = ids.forEach { runBlocking { repository.addComicCollect(it) } }

    /**
     * Starting a reading record puts the comic on the user's shelf, which the bookshelf shows as
     * its history page.
     */
    private fun read(vararg ids: String) = ids.forEach { runBlocking { repository.userReadingRecordStart(it) } }

    /**
     * Copies the chosen collection of the stored user under the lock, so it can still be compared
     * after the lock is released.
     */
    private fun onServer(list: (StubServer.User) -> Collection<String>) =
        synchronized(server) { list(server.users.getValue(storedToken)).toList() }

    private fun ids(rv: RecyclerView) = (rv.adapter as ComicListAdapter).list.map { it.id }

    /** Lays the list out and taps its item at [position]. */
    private fun tap(rv: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        // Throws on a null view holder if the position has not been laid out.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Robolectric hands out each started activity only once, so a second call does not see the
     * same intent, and the result is null when nothing was started.
     */
    private fun opened(from: Activity): Intent = shadowOf(from).nextStartedActivity

    private fun assertOpensComic(intent: Intent, id: String) {
        assertEquals(ComicDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(id, intent.getStringExtra("id"))
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The bookshelf tab as the bottom bar opens it. */
    private fun bookshelf(main: ActivityController<MainActivity>): BookFragment {
        // Setting selectedItemId switches tabs as a tap on the bottom bar would, but the fragment
        // is added later, hence the wait.
        main.get().binding.bottomNavigation.selectedItemId = R.id.navigation_book
        lateinit var book: BookFragment
        waitFor { main.get().supportFragmentManager.fragments.filterIsInstance<BookFragment>().firstOrNull()?.also { book = it } != null }
        return book
    }

    /** The bookshelf's page at [index] once it is on screen. */
    private fun page(main: ActivityController<MainActivity>, index: Int): BookListFragment {
        lateinit var page: BookListFragment
        // Waits until the page at that index in the fragment manager exists and is resumed, so its
        // binding can be used.
        waitFor {
            main.get().supportFragmentManager.fragments.filterIsInstance<BookListFragment>()
                .getOrNull(index)?.takeIf { it.isResumed }?.also { page = it } != null
        }
        return page
    }

    /** Starts the app, taps [entry] on the comic home tab and returns the screen it opens. */
    private fun <T : Activity> fromHome(type: Class<T>, entry: (FragmentComicLabelBinding) -> View): T {
        val main = main().get()
        lateinit var label: ComicLabelFragment
        waitFor {
            // The first label fragment of the comic home tab sits in ComicFragment's child
            // manager. After the click, the screen is built from the captured intent once its
            // class has been checked.
            main.supportFragmentManager.fragments.filterIsInstance<ComicFragment>().firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<ComicLabelFragment>()?.firstOrNull()?.also { label = it } != null
        }
        entry(label.binding).performClick()
        val intent = opened(main)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun bookshelfShowsTheCollectionAndTheHistoryAndOpensAComic() {
        collect("101", "102")
        read("103")
        val main = main()
        val book = bookshelf(main)
        val collected = page(main, 0).binding.recyclerView
        // The collection page lists the comic collected last first, so tapping position 0 opens
        // comic 102.
        waitFor { ids(collected) == listOf("102", "101") }
        tap(collected, 0)
        assertOpensComic(opened(main.get()), "102")

        // Tab 1 is the reading history, which read fills.
        book.binding.tabLayout.getTabAt(1)!!.select()
        val history = page(main, 1).binding.recyclerView
        waitFor { ids(history) == listOf("103") }
    }

    @Test
    fun editThenDeleteRemovesTheMarkedComicsOnTheServerAndFromTheList() {
        collect("101", "102", "103")
        read("104", "105")
        val main = main()
        val book = bookshelf(main)
        val collection = page(main, 0)
        waitFor { ids(collection.binding.recyclerView) == listOf("103", "102", "101") }
        // tvDelete enters edit mode and shows the delete bar. In this mode a tap marks an item
        // instead of opening it, as the null next activity below confirms.
        book.binding.tvDelete.performClick()
        assertEquals(View.VISIBLE, collection.binding.delete.visibility)
        collection.binding.delete.performClick() // nothing marked: nothing is sent
        tap(collection.binding.recyclerView, 0)
        tap(collection.binding.recyclerView, 1)
        tap(collection.binding.recyclerView, 1) // unmarks 102 again
        assertNull(shadowOf(main.get()).nextStartedActivity)
        collection.binding.delete.performClick()
        waitFor { ids(collection.binding.recyclerView) == listOf("102", "101") }
        // Only 103 was marked, so it leaves both the list and the server's collection. The server
        // keeps the collection in adding order, the reverse of the list shown, and the delete bar
        // hides after the delete.
        assertEquals(listOf("101", "102"), onServer { it.collect })
        assertEquals(View.GONE, collection.binding.delete.visibility)

        book.binding.tabLayout.getTabAt(1)!!.select()
        val history = page(main, 1)
        waitFor { ids(history.binding.recyclerView) == listOf("105", "104") }
        book.binding.tvDelete.performClick()
        // Position 1 in the history is 104, so deleting it leaves only 105 on the server's shelf.
        tap(history.binding.recyclerView, 1)
        history.binding.delete.performClick()
        waitFor { ids(history.binding.recyclerView) == listOf("105") }
        assertEquals(listOf("105"), onServer { it.shelf.keys })
    }

    @Test
    fun comicsCollectedElsewhereAppearOnReturn() {
        collect("101")
        val main = main()
        bookshelf(main)
        val collected = page(main, 0).binding.recyclerView
        waitFor { ids(collected) == listOf("101") }
        main.pause().stop()
        collect("106")
        // The page must reload after the activity restarts, because 106 was collected while the
        // activity was stopped.
        main.restart().start().resume()
        waitFor { ids(collected) == listOf("106", "101") }
    }

    @Test
    fun rankingSwitchesListsAndSortsAndOpensAComic() {
        // The rankings count views, which late requests of earlier screens may have added to.
        stopServer()
        startServer()
        val ranking = fromHome(ComicRankingActivity::class.java) { it.ranking }
        val pages = (ranking.binding.viewPager.adapter as ComicRankingPagerAdapter).pages
        val shown = { page: Int -> pages[page].list.map { it.id } }
        // Page 0 first shows its default sort, and yueBt and riBt each ask for another sort. Only
        // the order of the first seven ids changes, while the last seven keep theirs.
        waitFor { shown(0) == listOf("105", "101", "106", "102", "107", "103", "108", "104", "112", "109", "113", "110", "114", "111") }
        ranking.binding.yueBt.performClick()
        waitFor { shown(0) == listOf("105", "108", "102", "106", "101", "103", "107", "104", "112", "109", "113", "110", "114", "111") }
        ranking.binding.riBt.performClick()
        waitFor { shown(0) == listOf("108", "105", "102", "106", "101", "103", "107", "104", "112", "109", "113", "110", "114", "111") }

        ranking.binding.tabLayout.getTabAt(1)!!.select()
        // Tab 1 loads its own list. The pages live inside ViewPager2's inner RecyclerView, so
        // after idling, the holder at position 1 gives that page's list, whose first item is 108.
        waitFor { shown(1) == listOf("108", "105", "103", "101", "102", "106", "104", "107", "109", "112", "113", "110", "111", "114") }
        shadowOf(Looper.getMainLooper()).idle()
        val pager = ranking.binding.viewPager.getChildAt(0) as RecyclerView
        val list = (pager.findViewHolderForAdapterPosition(1) as ComicRankingPagerAdapter.MyHolder).binding.recyclerView
        tap(list, 0)
        assertOpensComic(opened(ranking), "108")
    }

    @Test
    fun collectionScreenListsTheCollectedComicsAndOpensAComic() {
        collect("104", "101")
        val screen = fromHome(ComicCollectActivity::class.java) { it.collect }
        waitFor { ids(screen.binding.recyclerView) == listOf("101", "104") }
        collect("107")
        // autoRefresh reloads the first page, so 107, which was collected after the screen opened,
        // now comes first.
        screen.binding.refreshLayout.autoRefresh(0, 1, 1f, false)
        waitFor { ids(screen.binding.recyclerView) == listOf("107", "101", "104") }
        assertFalse(screen.binding.refreshLayout.autoLoadMore()) // a short page ends the paging
        // Position 2 is 104, the comic collected earliest.
        tap(screen.binding.recyclerView, 2)
        assertOpensComic(opened(screen), "104")
    }

    @Test
    fun classificationFiltersByLabelStateAndSortAndOpensAComic() {
        val screen = fromHome(ComicClassActivity::class.java) { it.classification }
        val shown = { ids(screen.binding.recyclerView) }
        // pick fails unless exactly one child has the title, and every child of the row must be a
        // TextView.
        fun pick(row: ViewGroup, title: String) =
            (0 until row.childCount).map { row.getChildAt(it) as TextView }.single { it.text == title }.performClick()
        // Without filters the list shows seven comics, and the label row has five entries.
        waitFor { shown() == listOf("101", "102", "103", "104", "109", "110", "111") && screen.binding.labelView.childCount == 5 }
        // The picks in the label row and in rg1, rg3 and rg2 stay in effect together, so each list
        // reflects every choice made so far, and a pick can widen the list as well as narrow it.
        pick(screen.binding.labelView, "校园")
        waitFor { shown() == listOf("101", "103") }
        pick(screen.binding.rg1, "全部")
        waitFor { shown() == listOf("101", "107", "103") }
        pick(screen.binding.rg3, "最新")
        waitFor { shown() == listOf("103", "101", "107") }
        pick(screen.binding.rg2, "完结")
        waitFor { shown() == listOf("107") }
        tap(screen.binding.recyclerView, 0)
        assertOpensComic(opened(screen), "107")
    }
}
