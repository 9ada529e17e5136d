/*
 * Declares the comic endpoints for a Retrofit client. Each method is a suspending POST that
 * returns the raw HTTP response wrapping a BaseResponse. BaseRepository.checkResponse can turn the
 * status, message and body into the typed data or throw an ApiException. The paths are relative,
 * so they resolve against the base URL of the Retrofit instance that builds this interface.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BarrageListData
import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.ChapterModuleItem
import com.garnolio.fj.data.model.remote.ComicBookshelfData
import com.garnolio.fj.data.model.remote.ComicClassLabelData
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.data.model.remote.ComicDetailsData
import com.garnolio.fj.data.model.remote.ComicDetailsPagerData
import com.garnolio.fj.data.model.remote.ComicTotalListData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Comics: shelf, details, chapters, collection, rankings, classes, barrages and member chapters.
 */
interface ComicApiService {
    /**
     * The shelf comes back as one ComicBookshelfData object rather than a list.
     */
    @POST("api/findComicShelf")
    suspend fun findComicShelf(@Body request: ComicBookshelfRequest): Response<BaseResponse<ComicBookshelfData>>

    /**
     * The data is a Boolean. checkResponse throws only when data is null, so a false answer is
     * returned as false, not as an error.
     */
    @POST("api/delComicShelf")
    suspend fun delComicShelf(@Body request: DelComicShelfRequest): Response<BaseResponse<Boolean>>

    @POST("api/getComicUserClicksOnComic")
    suspend fun getComicUserClicksOnComic(@Body request: UserClicksOnComicRequest): Response<BaseResponse<ComicDetailsData>>

    /**
     * Returns a list of ComicDetailsPagerData. An empty list passes checkResponse, since only a
     * null data field throws there.
     */
    @POST("api/userClicksOnChapter")
    suspend fun userClicksOnChapter(@Body request: UserClicksOnChapterRequest): Response<BaseResponse<List<ComicDetailsPagerData>>>

    @POST("api/deleteComicCollect")
    suspend fun deleteComicCollect(@Body request: DeleteComicCollectRequest): Response<BaseResponse<String>>

    @POST("api/addComicCollect")
    suspend fun addComicCollect(@Body request: AddComicCollectRequest): Response<BaseResponse<String>>

    @POST("api/userReadingRecordStart")
    suspend fun userReadingRecordStart(@Body request: AddComicCollectRequest): Response<BaseResponse<String>>

    @POST("api/userReadingRecordEnd")
    suspend fun userReadingRecordEnd(@Body request: UserReadingRecordEndRequest): Response<BaseResponse<String>>

    @POST("api/comicMangaRanking")
    suspend fun comicMangaRanking(@Body request: ComicMangaRankingRequest): Response<BaseResponse<ComicTotalListData>>

    @POST("api/findComicCollect")
    suspend fun findComicCollect(@Body request: FindComicCollectRequest): Response<BaseResponse<ComicTotalListData>>

    @POST("api/comicDetailPageRecommendation")
    suspend fun comicDetailPageRecommendation(@Body request: ComicDetailPageRecommendationRequest): Response<BaseResponse<List<ComicData>>>

    /**
     * The only method here with no parameter, so its POST goes out without a body.
     */
    @POST("api/comicClass")
    suspend fun comicClass(): Response<BaseResponse<List<ComicClassLabelData>>>

    @POST("api/comicClassPage")
    suspend fun comicClassPage(@Body request: ComicClassPageRequest): Response<BaseResponse<ComicTotalListData>>

    @POST("api/userByComicChapter")
    suspend fun userByComicChapter(@Body request: UserReadingRecordStartRequest): Response<BaseResponse<String>>

    @POST("api/comicDetailPageRecommendationSex")
    suspend fun comicDetailPageRecommendationSex(@Body request: RecommendRequest): Response<BaseResponse<String>>

    @POST("api/sendBarrage")
    suspend fun sendBarrage(@Body request: SendBarrageRequest): Response<BaseResponse<Boolean>>

    @POST("api/getBarrageList")
    suspend fun getBarrageList(@Body request: BarrageListRequest): Response<BaseResponse<List<BarrageListData>>>

    /**
     * Answers in the same shape as userClicksOnChapter, a list of ComicDetailsPagerData, but takes
     * its own request type.
     */
    @POST("api/menberUserClicksOnChapter")
    suspend fun menberUserClicksOnChapter(@Body request: MenberUserClicksOnChapterRequest): Response<BaseResponse<List<ComicDetailsPagerData>>>

    /**
     * Answers with a single ChapterModuleItem, not a list.
     */
    @POST("api/getChapterConfig")
    suspend fun getChapterConfig(@Body request: ChapterConfigRequest): Response<BaseResponse<ChapterModuleItem>>

    /**
     * Like delComicShelf, a false Boolean here is a valid answer that checkResponse passes
     * through.
     */
    @POST("api/queryMemberChapterUnlock")
    suspend fun queryMemberChapterUnlock(@Body request: QueryMemberChapterUnlockRequest): Response<BaseResponse<Boolean>>
}
