/*
 * Declares the novel endpoints as suspend Retrofit POST calls, each answer a Response around a
 * BaseResponse envelope. The paged lists (favourites, shelf, class pages and a book's chapters)
 * send pageNo and pageSize and get a page object holding a list, while bookHome, bookLovely and
 * bookSearch answer without paging. A book is opened with clickBook, its chapters are listed with
 * findBookChapterList, and one chapter is opened with clickBookChapter, the last two keyed by
 * bookId.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.NovelCatalogueTotalListData
import com.garnolio.fj.data.model.remote.NovelClassLabelListData
import com.garnolio.fj.data.model.remote.NovelData
import com.garnolio.fj.data.model.remote.NovelDetailsData
import com.garnolio.fj.data.model.remote.NovelTotalListData
import com.garnolio.fj.data.model.remote.NovelTxtDetailsData
import com.garnolio.fj.data.model.remote.book.NovelHomeData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Novels: home, shelf, favourites, classes, details, chapters, reading records and search.
 */
interface NovelApiService {
    @POST("api/bookHome")
    suspend fun bookHome(): Response<BaseResponse<NovelHomeData>>

    @POST("api/bookFavoriteList")
    suspend fun bookFavoriteList(@Body request: BookPageRequest): Response<BaseResponse<NovelTotalListData>>

    @POST("api/bookLovely")
    suspend fun bookLovely(): Response<BaseResponse<List<NovelData>>>

    @POST("api/bookDeleteFavorite")
    suspend fun bookDeleteFavorite(@Body request: BookDelectFavoriteRequest): Response<BaseResponse<String>>

    @POST("api/bookshelfList")
    suspend fun bookshelfList(@Body request: BookPageRequest): Response<BaseResponse<NovelTotalListData>>

    @POST("api/novelClassificationPagination")
    suspend fun novelClassificationPagination(@Body request: ClassIdCationRequest): Response<BaseResponse<NovelTotalListData>>

    /**
     * Its label ids are the classId values that novelClassificationPagination filters by.
     */
    @POST("api/bookClassList")
    suspend fun bookClassList(): Response<BaseResponse<List<NovelClassLabelListData>>>

    /**
     * Collects a book: the body names bookId, and the same AddBookComicRequest is also the body of
     * clickBook and userBookReadingRecordStart.
     */
    @POST("api/addComicCollect")
    suspend fun addComicCollect(@Body request: AddBookComicRequest): Response<BaseResponse<String>>

    @POST("api/clickBook")
    suspend fun clickBook(@Body request: AddBookComicRequest): Response<BaseResponse<NovelDetailsData>>

    @POST("api/clickBookChapter")
    suspend fun clickBookChapter(@Body request: ClickBookChapterRequest): Response<BaseResponse<NovelTxtDetailsData>>

    @POST("api/findBookChapterList")
    suspend fun findBookChapterList(@Body request: FindBookChapterListRequest): Response<BaseResponse<NovelCatalogueTotalListData>>

    @POST("api/userBookReadingRecordStart")
    suspend fun userBookReadingRecordStart(@Body request: AddBookComicRequest): Response<BaseResponse<String>>

    /**
     * Ends a record by its recordsId rather than by bookId, as the counterpart of
     * userBookReadingRecordStart.
     */
    @POST("api/userBookReadingRecordEnd")
    suspend fun userBookReadingRecordEnd(@Body request: UserBookReadingRecord): Response<BaseResponse<String>>

    @POST("api/bookSearch")
    suspend fun bookSearch(@Body request: BookSearchRecord): Response<BaseResponse<List<NovelData>>>

    /**
     * Reports the chapter the user reached, by chapterId alone.
     */
    @POST("api/userByBookChapter")
    suspend fun userByBookChapter(@Body request: UserByBookChapterRequest): Response<BaseResponse<String>>
}
