/*
 * Wraps the comic endpoints of ComicApiService as suspend functions that callers can await from
 * coroutines. Each method follows the same path: it builds a request object from its parameters
 * (comicClass sends none), runs the service call inside requestIO, and passes that outcome to
 * handleResult. It then returns whatever checkResponse yields from the response's code, message
 * and body. Apart from the lazily created service, the methods share no state, so this class
 * itself imposes no call order.
 */
package com.garnolio.fj.data.repository

import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.data.api.AddComicCollectRequest
import com.garnolio.fj.data.api.BarrageListRequest
import com.garnolio.fj.data.api.ChapterConfigRequest
import com.garnolio.fj.data.api.ComicApiService
import com.garnolio.fj.data.api.ComicBookshelfRequest
import com.garnolio.fj.data.api.ComicClassPageRequest
import com.garnolio.fj.data.api.ComicDetailPageRecommendationRequest
import com.garnolio.fj.data.api.ComicMangaRankingRequest
import com.garnolio.fj.data.api.DelComicShelfRequest
import com.garnolio.fj.data.api.DeleteComicCollectRequest
import com.garnolio.fj.data.api.FindComicCollectRequest
import com.garnolio.fj.data.api.MenberUserClicksOnChapterRequest
import com.garnolio.fj.data.api.QueryMemberChapterUnlockRequest
import com.garnolio.fj.data.api.RecommendRequest
import com.garnolio.fj.data.api.SendBarrageRequest
import com.garnolio.fj.data.api.UserClicksOnChapterRequest
import com.garnolio.fj.data.api.UserClicksOnComicRequest
import com.garnolio.fj.data.api.UserReadingRecordEndRequest
import com.garnolio.fj.data.api.UserReadingRecordStartRequest
import com.garnolio.fj.data.api.config.RetrofitConfig
import com.garnolio.fj.data.model.remote.BarrageListData
import com.garnolio.fj.data.model.remote.ChapterModuleItem
import com.garnolio.fj.data.model.remote.ComicBookshelfData
import com.garnolio.fj.data.model.remote.ComicClassLabelData
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.data.model.remote.ComicDetailsData
import com.garnolio.fj.data.model.remote.ComicDetailsPagerData
import com.garnolio.fj.data.model.remote.ComicTotalListData

/**
 * Inherits requestIO, handleResult and checkResponse from BaseRepository, so every method here
 * depends on how those three treat failures and empty bodies.
 */
class ComicRepository : BaseRepository() {
    /**
     * Built by RetrofitConfig on first access rather than at construction; Kotlin's default lazy
     * is synchronized, so concurrent first calls still create the service only once per repository
     * instance.
     */
    private val comicApiService: ComicApiService by lazy {
        RetrofitConfig.createService(ComicApiService::class.java)
    }

    /**
     * 漫画书架
     */
    suspend fun findComicShelf(pageNo: Int, pageSize: Int): ComicBookshelfData {
        // The service call runs inside the requestIO block, and handleResult receives what that
        // block produces before any field of the response is read.
        val response = handleResult(
            requestIO { comicApiService.findComicShelf(ComicBookshelfRequest(pageNo, pageSize)) },
        )
        // checkResponse gets the code, message and body separately, and its return value, typed as
        // ComicBookshelfData here, is the method's result.
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画删除书架
     */
    suspend fun delComicShelf(
        comicSelfIdList: List<String>,
    ): Boolean {
        // The whole list of shelf ids goes in one request, so deleting several entries costs a
        // single call.
        val response = handleResult(
            requestIO { comicApiService.delComicShelf(DelComicShelfRequest(comicSelfIdList)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画点击操作
     */
    suspend fun getComicUserClicksOnComic(comicId: String, clickSource: String): ComicDetailsData {
        // comicId and clickSource are passed positionally, so their order must match the
        // UserClicksOnComicRequest constructor; swapping them would still compile because both are
        // strings.
        val response = handleResult(
            requestIO {
                comicApiService.getComicUserClicksOnComic(
                    UserClicksOnComicRequest(
                        comicId,
                        clickSource
                    )
                )
            },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 章节点击操作
     */
    suspend fun userClicksOnChapter(chapterId: String, comicId: String): List<ComicDetailsPagerData> {
        // The arguments go positionally as chapterId then comicId, the reverse of the order most
        // other methods here use, so keep that order when editing.
        val response = handleResult(
            requestIO { comicApiService.userClicksOnChapter(UserClicksOnChapterRequest(chapterId, comicId)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画删除收藏
     */
    suspend fun deleteComicCollect(
        comicIdList: String,
    ): String {
        // Despite the name comicIdList, the parameter is a single String, and it is forwarded
        // unchanged to DeleteComicCollectRequest.
        val response = handleResult(
            requestIO { comicApiService.deleteComicCollect(DeleteComicCollectRequest(comicIdList)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画收藏
     */
    suspend fun addComicCollect(
        comicId: String,
    ): String {
        // The body is expected to be a String, which is returned as-is after checkResponse.
        val response = handleResult(
            requestIO { comicApiService.addComicCollect(AddComicCollectRequest(comicId)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画阅读记录开始
     */
    suspend fun userReadingRecordStart(
        comicId: String,
    ): String {
        // The request object is an AddComicCollectRequest built from comicId, the same type
        // addComicCollect sends, and it is passed to the userReadingRecordStart endpoint.
        val response = handleResult(
            requestIO { comicApiService.userReadingRecordStart(AddComicCollectRequest(comicId)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画阅读记录结束
     */
    suspend fun userReadingRecordEnd(
        recordsId: String,
    ): String {
        // Takes a recordsId string rather than a comic id, and forwards it unchanged in
        // UserReadingRecordEndRequest.
        val response = handleResult(
            requestIO { comicApiService.userReadingRecordEnd(UserReadingRecordEndRequest(recordsId)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画排行榜
     */
    suspend fun comicMangaRanking(
        pageNo: Int,
        pageSize: Int,
        sort: String,
        type: String,
    ): ComicTotalListData {
        // The four arguments are passed positionally, so pageNo, pageSize, sort and type must stay
        // in the constructor's order; sort and type are both strings, and a mix-up would not be
        // caught at compile time.
        val response = handleResult(
            requestIO {
                comicApiService.comicMangaRanking(
                    ComicMangaRankingRequest(
                        pageNo,
                        pageSize,
                        sort,
                        type
                    )
                )
            },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 分页查询我的收藏
     */
    suspend fun findComicCollect(
        pageNo: Int,
        pageSize: Int,
    ): ComicTotalListData {
        // Returns the same ComicTotalListData type as the ranking and class pages, so callers can
        // share list handling across all three.
        val response = handleResult(
            requestIO { comicApiService.findComicCollect(FindComicCollectRequest(pageNo, pageSize)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画详情页-漫画推荐
     */
    suspend fun comicDetailPageRecommendation(
        comicId: String,
    ): List<ComicData> {
        // Sends only the comic id and returns the list the server gives, typed as List<ComicData>.
        val response = handleResult(
            requestIO { comicApiService.comicDetailPageRecommendation(ComicDetailPageRecommendationRequest(comicId)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画分类-漫画分类标签
     */
    suspend fun comicClass(): List<ComicClassLabelData> {
        // The only call here with no request argument, so the result depends solely on the service
        // and the session.
        val response = handleResult(
            requestIO { comicApiService.comicClass() },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 漫画分类-漫画分页
     */
    suspend fun comicClassPage(
        pageNo: Int,
        pageSize: Int,
        types: String,
        serialize: String,
        sort: String,
        classId: String,
    ): ComicTotalListData {
        // Six positional arguments, four of them strings (types, serialize, sort and classId), so
        // an order change would still compile while sending the wrong values.
        val response = handleResult(
            requestIO {
                comicApiService.comicClassPage(
                    ComicClassPageRequest(
                        pageNo,
                        pageSize,
                        types,
                        serialize,
                        sort,
                        classId
                    )
                )
            },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * Carries no doc comment, unlike its neighbours; it sends chapterId inside a
     * UserReadingRecordStartRequest and returns the String body after checkResponse.
     */
    suspend fun userByComicChapter(
        chapterId: String,
    ): String {
        // Only chapterId reaches the request; no comic id is sent.
        val response = handleResult(
            requestIO { comicApiService.userByComicChapter(UserReadingRecordStartRequest(chapterId)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 按性别的漫画推荐
     */
    suspend fun comicDetailPageRecommendationSex(
        sex: String,
    ): String {
        // The sex value is wrapped in RecommendRequest unchanged, and the result is typed as a
        // String rather than a list.
        val response = handleResult(
            requestIO { comicApiService.comicDetailPageRecommendationSex(RecommendRequest(sex)) },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 发送弹幕
     */
    suspend fun sendBarrage(
        content: String,
        type: String,
        color: Int,
        style: Int,
        comicId: String,
        chapterId: String,
        comicName: String,
        chapterName: String,
    ): Boolean {
        // Eight positional arguments: color and style are Int, and the other six are strings, so
        // reordering any two strings (for example comicName and chapterName) compiles silently.
        val response = handleResult(
            requestIO {
                comicApiService.sendBarrage(
                    SendBarrageRequest(
                        content,
                        type,
                        color,
                        style,
                        comicId,
                        chapterId,
                        comicName,
                        chapterName
                    )
                )
            },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 获取弹幕列表
     */
    suspend fun getBarrageList(
        comicId: String,
        chapterId: String,
        startBarrageId: Int,
        pageSize: Int,
    ): List<BarrageListData> {
        // startBarrageId and pageSize go to the request together with the comic and chapter ids,
        // in the constructor's order: comicId, chapterId, startBarrageId, pageSize.
        val response = handleResult(
            requestIO {
                comicApiService.getBarrageList(
                    BarrageListRequest(
                        comicId,
                        chapterId,
                        startBarrageId,
                        pageSize
                    )
                )
            },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 会员用户点击-章节
     */
    suspend fun menberUserClicksOnChapter(
        memberComicId: String,
        chapterId: String,
        unlockType: String,
    ): List<ComicDetailsPagerData> {
        // Returns the same List<ComicDetailsPagerData> type as userClicksOnChapter, but sends
        // memberComicId and unlockType instead of a plain comic id.
        val response = handleResult(
            requestIO {
                comicApiService.menberUserClicksOnChapter(
                    MenberUserClicksOnChapterRequest(
                        memberComicId,
                        chapterId,
                        unlockType
                    )
                )
            },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 获取章节配置
     */
    suspend fun getChapterConfig(
        comicId: String,
        chapterId: String,
        chapterJson: List<ChapterModuleItem>,
    ): ChapterModuleItem {
        // The chapterJson list is sent inside the request as-is, and a single ChapterModuleItem
        // comes back.
        val response = handleResult(
            requestIO {
                comicApiService.getChapterConfig(
                    ChapterConfigRequest(
                        comicId,
                        chapterId,
                        chapterJson
                    )
                )
            },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 查询会员章节解锁
     */
    suspend fun queryMemberChapterUnlock(
        memberComicId: String,
        chapterId: String,
    ): Boolean {
        // Uses the same memberComicId and chapterId pair as menberUserClicksOnChapter, without an
        // unlock type, and returns checkResponse's Boolean.
        val response = handleResult(
            requestIO {
                comicApiService.queryMemberChapterUnlock(
                    QueryMemberChapterUnlockRequest(
                        memberComicId,
                        chapterId
                    )
                )
            },
        )
        return checkResponse(response.code(), response.message(), response.body())
    }
}
