/*
 * Calls each repository directly as the user logged in at the app's start, running the suspending
 * calls through runBlocking. It checks both the answers and the state the server keeps for each
 * user: chapter order and locks, collection, shelf and reading records, barrages, ranking and
 * search, payment, novels, videos, profile and assets, and reports. The code helper turns a call
 * into a status number. Code 510 goes away once userByBookChapter is called for the chapter, and
 * 520 goes away once an order is paid.
 */
package com.garnolio.fj

import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.data.exception.ApiException
import com.garnolio.fj.data.api.BehaviorRequest
import com.garnolio.fj.data.api.ResourceAnomalyRequest
import com.garnolio.fj.data.api.ServerCallbackRequest
import com.garnolio.fj.data.repository.AdRepository
import com.garnolio.fj.data.repository.BehaviorRepository
import com.garnolio.fj.data.repository.ComicRepository
import com.garnolio.fj.data.repository.HomeRepository
import com.garnolio.fj.data.repository.MemberRepository
import com.garnolio.fj.data.repository.NovelRepository
import com.garnolio.fj.data.repository.SystemRepository
import com.garnolio.fj.data.repository.UserRepository
import com.garnolio.fj.data.repository.VideoRepository
import com.garnolio.fj.data.repository.VipRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's repositories against the stand-in backend, as the logged-in user of the app's start. */
@RunWith(RobolectricTestRunner::class)
class BackendTest : ServerTest() {
    private val comics = ComicRepository()

    /**
     * Only ApiException is caught, so any other exception fails the test. A normal return counts
     * as 200, which means a 200 here does not show that the server sent that code.
     */
    private fun code(block: suspend () -> Unit) =
        try { runBlocking { block() }; 200 } catch (e: ApiException) { e.code }

    @Test
    fun chaptersInOrderWithTheirLocks(): Unit = runBlocking {
        val details = comics.getComicUserClicksOnComic("101", "test")
        // Chapters come back sorted by their sort field, 1 to 4. Chapter 1011 opens, while 1013
        // and 1014 answer with two different lock codes.
        assertEquals(listOf(1, 2, 3, 4), details.comicChapter.map { it.sort })
        assertTrue(comics.userClicksOnChapter("1011", "101").isNotEmpty())
        assertEquals(510, code { comics.userClicksOnChapter("1013", "101") })
        assertEquals(520, code { comics.userClicksOnChapter("1014", "101") })
    }

    @Test
    fun collectionShelfAndRecordsFollowTheUser(): Unit = runBlocking {
        comics.addComicCollect("103")
        assertTrue(comics.findComicCollect(1, 20).list.any { it.id == "103" })
        // The ids go as one bracketed list, the same form that ComicListViewModel builds.
        comics.deleteComicCollect("[103]")
        assertFalse(comics.findComicCollect(1, 20).list.any { it.id == "103" })

        comics.userClicksOnChapter("1072", "107")
        // Opening chapter 1072 records it as the shelf position of comic 107, and the comic's
        // details then report that position.
        assertEquals("1072", comics.getComicUserClicksOnComic("107", "test").comicShelf)
        val recordsId = comics.userReadingRecordStart("107")
        assertTrue(recordsId.isNotEmpty())
        comics.userReadingRecordEnd(recordsId)
    }

    @Test
    fun barragesAreListedFromTheStartIdAndTheSendersNextListLeavesItsOwnOut(): Unit = runBlocking {
        // Right after sending, the sender's list does not contain the new barrage, but the next
        // request returns it last. Listing from its id then returns nothing, so the start id
        // itself is excluded.
        comics.sendBarrage("hello", "1", 2, 3, "105", "1052", "c", "ch")
        assertTrue(comics.getBarrageList("105", "1052", 0, 50).none { it.content == "hello" })
        val all = comics.getBarrageList("105", "1052", 0, 50)
        assertEquals("hello", all.last().content)
        assertTrue(comics.getBarrageList("105", "1052", all.last().id, 50).isEmpty())
    }

    @Test
    fun homeRankingAndSearchComeFromTheCatalogue(): Unit = runBlocking {
        val home = HomeRepository()
        assertTrue(home.rotatingData("hanman").all { it.id!!.toInt() in 105..108 })
        // Sort "1" with type "zong" and a page size of 8 must return a full page of eight comics.
        val byViews = comics.comicMangaRanking(1, 8, "1", "zong").list
        assertEquals(8, byViews.size)
        assertEquals("星河恋曲", home.comicSearch("星河").single().name)
    }

    @Test
    fun anOrderStaysUnpaidUntilMarkedPaid(): Unit = runBlocking {
        // Changing the stored token makes the later requests run as the new user, so storedToken's
        // user stays a non-payer for the other tests.
        SpUtil.putString(App.instance, "TOKEN", "payer") // a user of its own, as paying makes it VIP
        val vip = VipRepository()
        val plan = vip.getMemberPriceList().first()
        val method = vip.getPaymentMethod("1").first()
        val order = vip.initiationOfPayment(method.id!!, plan.id!!, "test", "0", "1")
        // Before payment the order query answers "false", and chapter 1014 still answers 520.
        assertEquals("false", vip.queryPatmentResult(order.orderId!!))
        assertEquals(520, code { comics.userClicksOnChapter("1014", "101") })

        // Once the order is marked paid on the server, the query turns "true", the order is listed
        // under the user, and chapter 1014 opens.
        server.markOrderPaid(order.orderId!!)
        assertEquals("true", vip.queryPatmentResult(order.orderId!!))
        assertTrue(UserRepository().underTheNameOfTheOrder().any { it.orderId == order.orderId })
        assertTrue(comics.userClicksOnChapter("1014", "101").isNotEmpty())
    }

    @Test
    fun novelsReadChaptersUnlockAndKeepFavourites(): Unit = runBlocking {
        val novels = NovelRepository()
        // Book 201 lists three chapters. Chapter 2011 is open, while 2012 answers 510 until
        // userByBookChapter is called for it. Novels are collected with addComicCollect and
        // deleted with a bracketed id list.
        assertEquals(listOf("2011", "2012", "2013"), novels.clickBook("201").bookChapter!!.map { it.chapterId })
        assertTrue(novels.clickBookChapter("201", "2011").content!!.startsWith("清晨"))
        assertEquals(510, code { novels.clickBookChapter("201", "2012") })
        novels.userByBookChapter("2012")
        assertTrue(novels.clickBookChapter("201", "2012").content!!.isNotEmpty())
        novels.addComicCollect("202")
        assertTrue(novels.bookFavoriteList(1, 10).list.any { it.id == "202" })
        novels.bookDeleteFavorite("[202]")
        assertFalse(novels.bookFavoriteList(1, 10).list.any { it.id == "202" })
        assertEquals("201", novels.bookSearch("山海").single().id)
    }

    @Test
    fun videosPlayEpisodesAndKeepCollections(): Unit = runBlocking {
        val videos = VideoRepository()
        assertEquals(3, videos.clickVideo("301").videoChapter!!.size)
        // The episode url ends with the episode id followed by .mp4, and episode 3013 answers 520.
        assertTrue(videos.clickVideoChapter("301", "3011").url!!.endsWith("3011.mp4"))
        assertEquals(520, code { videos.clickVideoChapter("301", "3013") })
        videos.clickVideoCollect("302")
        assertTrue(videos.getFindVideoCollectList(1, 10).list.any { it.id == "302" })
        videos.videoDeleteFavorites("[302]")
        assertFalse(videos.getFindVideoCollectList(1, 10).list.any { it.id == "302" })
        assertEquals("云端之上", videos.videoSearchFor("云端").single().name)
    }

    @Test
    fun userProfileAndMemberAssets(): Unit = runBlocking {
        val user = UserRepository()
        // The profile change is read back through findUserInfo, while bindPhone returns the
        // updated user directly.
        user.updateUserInfo("Reader", "2")
        assertEquals("Reader", user.findUserInfo().nickname)
        assertEquals("13800000000", user.bindPhone("13800000000").phone)
        val members = MemberRepository()
        val avatar = members.assetList("avatar").first()
        // Wearing an avatar sets its useDress to 1 in the asset list and gives the user a head
        // image.
        members.useAsset("avatar", avatar.id!!)
        assertEquals(1, members.assetList("avatar").single { it.id == avatar.id }.useDress)
        assertTrue(user.findUserInfo().headImgAssetImg!!.isNotEmpty())
        assertTrue(members.memberComicList(1, 10).any { it.comicId == "102" })
        assertTrue(members.equitiesList(1, 10).isNotEmpty())
    }

    @Test
    fun versionCheckAndReportsReachTheServer(): Unit = runBlocking {
        val system = SystemRepository()
        // The first version query fails with ApiException code 201, which code passes through
        // unchanged. The second query returns an update that has a url.
        assertEquals(201, code { system.versionUpdate("1", "1.0", 0, "android") })
        assertTrue(system.versionUpdate("0", "0.9", 0, "android").url!!.isNotEmpty())
        system.resourceAnomaly("101", "1011", "2")
        BehaviorRepository().behaviorAdd("t", "m", "click", "101", "comic", "n", "d", "r", "x")
        AdRepository().serverCallback("0.5", "reward")
        // The server keeps each report as its request object, so the test matches reports by their
        // type and one field.
        val reports = synchronized(server) { server.users.getValue(storedToken).reports.toList() }
        assertTrue(reports.any { it is ResourceAnomalyRequest && it.chapterId == "1011" })
        assertTrue(reports.any { it is BehaviorRequest && it.behaviorTarget == "101" })
        assertTrue(reports.any { it is ServerCallbackRequest && it.price == "0.5" })
    }
}
