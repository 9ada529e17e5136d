/*
 * Tests view models, repository search, the novel catalogue dialog and generated bindings directly
 * against ServerTest's server, without opening their screens. Each view-model test calls its
 * methods in the order the server needs, such as a record start before its end, reads each result
 * once through awaited, then makes a call the server rejects and checks that it lands in
 * errorState, and for some tests that apiException carries 520. The dialog test drives a real
 * dialog inside a bare Activity.
 */
package com.garnolio.fj

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.garnolio.fj.data.model.remote.NovelDetailsData
import com.garnolio.fj.data.repository.HomeRepository
import com.garnolio.fj.databinding.ActivityComicSearchBinding
import com.garnolio.fj.databinding.DialogNovelCatalogueBinding
import com.garnolio.fj.databinding.FragmentComicContentBinding
import com.garnolio.fj.databinding.FragmentGameBinding
import com.garnolio.fj.databinding.FragmentNovelBinding
import com.garnolio.fj.databinding.FragmentNovelDetailsBinding
import com.garnolio.fj.databinding.HeaderComicLabel2Binding
import com.garnolio.fj.ui.dialog.novel.NovelCatalogueDialog
import com.garnolio.fj.viewmodel.mine.ShareViewModel
import com.garnolio.fj.viewmodel.novel.NovelDetailsViewModel
import com.garnolio.fj.viewmodel.novel.ReadingNovelViewModel
import com.garnolio.fj.viewmodel.video.VideoDetailsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

/** The parts no screen reaches: view models, search, the novel catalogue dialog and bindings. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest : ServerTest() {
    /**
     * Polls until the LiveData holds any value; one that already holds an old value returns it at
     * once, so each result should be awaited only once.
     */
    private fun <T> MutableLiveData<T>.awaited(): T {
        waitFor { value != null }
        return value!!
    }

    @Test
    fun novelDetailsPostsTheNovelTextAndCollectionAndFailuresGoToErrorState() {
        val vm = NovelDetailsViewModel()
        vm.clickBook("201")
        assertEquals("山海旧梦", vm.clickBookResult.awaited().bookInfo!!.name)
        vm.clickBookChapter("201", "2011")
        assertEquals("2011", vm.novelTxtDetailsResult.awaited().chapterId)
        vm.addComicCollect("203")
        assertEquals("true", vm.addComicCollectResult.awaited())
        vm.bookLovely()
        assertFalse(vm.bookLovelyResult.awaited().any { it.id == "203" })
        vm.bookDeleteFavorite("[203]")
        assertEquals("true", vm.bookDeleteFavoriteResult.awaited())

        // Chapter 2013 is rejected with code 520.
        vm.clickBookChapter("201", "2013")
        vm.errorState.awaited()
        assertEquals(520, vm.apiException.value!!.code)
    }

    @Test
    fun readingNovelPostsChaptersAndRecordsAndFailuresGoToErrorState() {
        val vm = ReadingNovelViewModel()
        // Page 1 with size 2 returns only the first two chapters.
        vm.findBookChapterList(1, 2, "201")
        assertEquals(listOf("2011", "2012"), vm.findBookChapterListResult.awaited().list.map { it.chapterId })
        vm.clickBook("202")
        assertEquals(2, vm.clickBookResult.awaited().bookChapter!!.size)
        vm.userBookReadingRecordStart("202")
        val recordsId = vm.userBookReadingRecordStartResult.awaited()
        // The end call must carry the id that the start call returned.
        vm.userBookReadingRecordEnd(recordsId)
        assertEquals("true", vm.userBookReadingRecordEndResult.awaited())

        // Ending the same record a second time fails.
        vm.userBookReadingRecordEnd(recordsId)
        vm.errorState.awaited()
    }

    @Test
    fun videoDetailsPostsEpisodesCollectionAndRecordsAndFailuresGoToErrorState() {
        val vm = VideoDetailsViewModel()
        vm.clickVideo("301")
        assertEquals(3, vm.videoDetailsResult.awaited().videoChapter!!.size)
        vm.clickVideoChapter("301", "3011")
        // The episode url ends in the chapter id followed by ".mp4".
        assertTrue(vm.VideoDetailsChapterListResult.awaited().url!!.endsWith("3011.mp4"))
        vm.clickVideoCollect("303")
        assertEquals("true", vm.clickVideoCollectResult.awaited())
        vm.videoDeleteFavorites("[303]")
        assertEquals("true", vm.videoDeleteFavoritesResult.awaited())
        vm.userVideoReadingRecordStart("301")
        vm.userVideoReadingRecordEnd(vm.userVideoReadingRecordStartResult.awaited())
        assertEquals("true", vm.userVideoReadingRecordEndResult.awaited())

        vm.clickVideoChapter("301", "3013")
        vm.errorState.awaited()
        assertEquals(520, vm.apiException.value!!.code)
    }

    @Test
    fun sharePaysAndQueriesAndFailuresGoToErrorState() {
        val vm = ShareViewModel()
        vm.getPaymentMethod("1")
        val method = vm.paymentMethodResult.awaited().first()
        vm.initiationOfPayment(method.id!!, "1", "share", "0", "1")
        val orderId = vm.initiationOfPaymentResult.awaited().orderId!!
        vm.queryPatmentResult(orderId)
        // "false": the order exists but is not yet paid.
        assertEquals("false", vm.queryPatmentResult.awaited())
        vm.startPaymentFailed(orderId, "cancel")
        assertEquals("true", vm.startPaymentFailedResult.awaited())

        // An unknown order id fails.
        vm.queryPatmentResult("none")
        vm.errorState.awaited()
    }

    @Test
    fun hotSearchWordsFindTheirComicsByName(): Unit = runBlocking {
        val home = HomeRepository()
        val hot = home.searchRanking()
        assertEquals("108", hot.first().id)
        // Searching by the top hot word's name returns only comic 108.
        assertEquals(listOf("108"), home.comicSearch(hot.first().name!!).map { it.id })
    }

    @Test
    fun novelCatalogueShowsChaptersReversesAndReportsThePick() {
        // A bare Activity is enough to host the dialog.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = NovelDetailsViewModel().apply { clickBook("201") }
        val details = vm.clickBookResult.awaited()
        var picked: String? = null
        var banner: FrameLayout? = null
        val dialog = NovelCatalogueDialog(activity, details)
        dialog.itemClickListener = object : NovelCatalogueDialog.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, detailsBean: NovelDetailsData) {
                picked = detailsBean.bookChapter!![position].chapterId
            }

            override fun showAds(view: FrameLayout) { banner = view }
        }
        dialog.show()
        // Idling lays out the list rows before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.binding.recyclerView
        fun rows() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("第一章 山门", "第二章 海市", "第三章 归途"), rows())
        // The dialog hands its own banner container to showAds.
        assertSame(dialog.binding.bannerAdView, banner)

        // paixu reverses the chapter order.
        dialog.binding.paixu.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("第三章 归途", "第二章 海市", "第一章 山门"), rows())
        list.getChildAt(0).performClick()
        // After the reversal, clicking the top row must report the last chapter's id.
        assertEquals("2013", picked)
    }

    @Test
    fun everyBindingInflatesItsLayoutAndBindsAllItsViews() {
        // The inflater comes from a set-up Activity so that theme attributes in the layouts
        // resolve.
        val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        listOf(
            ActivityComicSearchBinding::class.java, FragmentComicContentBinding::class.java,
            FragmentGameBinding::class.java, FragmentNovelBinding::class.java, FragmentNovelDetailsBinding::class.java,
            HeaderComicLabel2Binding::class.java, DialogNovelCatalogueBinding::class.java
        ).forEach { type ->
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // The failure message names the binding class that could not inflate.
            assertNotNull(type.simpleName, binding.root)
            // Generated bindings expose each view with an id as a public instance field; static
            // fields are skipped, and a null field is reported by class and field name.
            type.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach { assertNotNull("${type.simpleName}.${it.name}", it.get(binding)) }
        }
    }
}
