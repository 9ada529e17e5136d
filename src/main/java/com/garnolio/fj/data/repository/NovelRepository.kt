/*
 * Wraps each remote novel endpoint of NovelApiService in a suspend function that callers run from
 * a coroutine. Each method turns its plain arguments into the request object its endpoint expects
 * and returns whatever checkResponse gives back. The only state is the service instance, which
 * every method of one repository shares. No method here depends on another having run first, so
 * the order of related calls, such as starting and later ending a reading record, is up to the
 * caller.
 */
package com.garnolio.fj.data.repository

import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.data.api.AddBookComicRequest
import com.garnolio.fj.data.api.BookDelectFavoriteRequest
import com.garnolio.fj.data.api.BookPageRequest
import com.garnolio.fj.data.api.BookSearchRecord
import com.garnolio.fj.data.api.ClassIdCationRequest
import com.garnolio.fj.data.api.ClickBookChapterRequest
import com.garnolio.fj.data.api.FindBookChapterListRequest
import com.garnolio.fj.data.api.NovelApiService
import com.garnolio.fj.data.api.UserBookReadingRecord
import com.garnolio.fj.data.api.UserByBookChapterRequest
import com.garnolio.fj.data.api.config.RetrofitConfig
import com.garnolio.fj.data.model.remote.NovelCatalogueTotalListData
import com.garnolio.fj.data.model.remote.NovelClassLabelListData
import com.garnolio.fj.data.model.remote.NovelData
import com.garnolio.fj.data.model.remote.NovelDetailsData
import com.garnolio.fj.data.model.remote.NovelTotalListData
import com.garnolio.fj.data.model.remote.NovelTxtDetailsData
import com.garnolio.fj.data.model.remote.book.NovelHomeData

/**
 * Every method follows the same three steps: call the service inside requestIO, pass the response
 * through handleResult, then pass the code, message and body to checkResponse.
 */
class NovelRepository : BaseRepository() {
    /**
     * The service is created on first use rather than when the repository is constructed, then
     * reused by every method of this instance. Kotlin's default lazy is synchronized, so
     * concurrent first calls still produce a single service.
     */
    private val apiService by lazy {
        RetrofitConfig.createService(NovelApiService::class.java)
    }

    /**
     * Home Novel
     */
    suspend fun bookHome(): NovelHomeData {
        // Only the service call runs inside the requestIO block; handleResult and checkResponse
        // run after that block has returned.
        val result = requestIO {
            apiService.bookHome()
        }
        // handleResult turns the wrapped outcome into a response object whose code, message and
        // body are then read separately.
        val response = handleResult(result)
        // The type that checkResponse returns is inferred from the declared return type, here
        // NovelHomeData, so this same line yields a different type in each method below.
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * book favorite list
     */
    suspend fun bookFavoriteList(pageNo: Int, pageSize: Int): NovelTotalListData {
        val result = requestIO {
            // Favorite and shelf lists send the same BookPageRequest shape. For example, pageNo 1
            // and pageSize 20 reach the service as exactly those two fields.
            apiService.bookFavoriteList(BookPageRequest(pageNo, pageSize))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * book lovely list
     */
    suspend fun bookLovely(): List<NovelData> {
        val result = requestIO {
            apiService.bookLovely()
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * book delect favorite
     */
    suspend fun bookDeleteFavorite(bookIdList: String): String {
        val result = requestIO {
            // The whole bookIdList string goes out as one field; this method neither splits nor
            // checks it.
            apiService.bookDeleteFavorite(BookDelectFavoriteRequest(bookIdList))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * book shelf list
     */
    suspend fun bookshelfList(pageNo: Int, pageSize: Int): NovelTotalListData {
        val result = requestIO {
            apiService.bookshelfList(BookPageRequest(pageNo, pageSize))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * novel Classification Pagination
     */
    suspend fun novelClassificationPagination(
        pageNo: Int,
        pageSize: Int,
        serialize: String,
        sort: String,
        classId: String,
    ): NovelTotalListData {
        val result = requestIO {
            // The arguments are positional. serialize, sort and classId are all Strings, so
            // swapping any two would still compile but send the wrong values.
            apiService.novelClassificationPagination(
                ClassIdCationRequest(
                    pageNo,
                    pageSize,
                    serialize,
                    sort,
                    classId
                )
            )
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * novel Classification
     */
    suspend fun bookClassList(): List<NovelClassLabelListData> {
        // This endpoint takes no arguments, so no request object is built.
        val result =
            requestIO { apiService.bookClassList() }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * book add collect
     */
    suspend fun addComicCollect(
        bookId: String
    ): String {
        val result = requestIO {
            // addComicCollect, clickBook and userBookReadingRecordStart all wrap only the book id
            // in AddBookComicRequest, so changing that class affects all three endpoints.
            apiService.addComicCollect(AddBookComicRequest(bookId))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * clickBook
     */
    suspend fun clickBook(
        bookId: String
    ): NovelDetailsData {
        val result = requestIO {
            // The request body is the same as for collecting, but this call's declared return type
            // makes checkResponse produce NovelDetailsData.
            apiService.clickBook(AddBookComicRequest(bookId))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * clickBookChapter
     */
    suspend fun clickBookChapter(
        bookId: String, chapterId: String
    ): NovelTxtDetailsData {
        val result = requestIO {
            // bookId comes before chapterId. Both are Strings, so the compiler would not catch
            // them being swapped.
            apiService.clickBookChapter(ClickBookChapterRequest(bookId, chapterId))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * findBookChapterList
     */
    suspend fun findBookChapterList(
        pageNo: Int, pageSize: Int, bookId: String
    ): NovelCatalogueTotalListData {
        val result = requestIO {
            // The paging fields come first and bookId last, matching the constructor order of
            // FindBookChapterListRequest.
            apiService.findBookChapterList(FindBookChapterListRequest(pageNo, pageSize, bookId))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * book add 阅读记录 start
     */
    suspend fun userBookReadingRecordStart(bookId: String): String {
        val result = requestIO {
            // The String returned here comes straight from checkResponse, and this method keeps no
            // copy of it.
            apiService.userBookReadingRecordStart(AddBookComicRequest(bookId))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * book add 阅读记录 end
     */
    suspend fun userBookReadingRecordEnd(recordsId: String): String {
        val result = requestIO {
            // This method takes a records id rather than a book id, and wraps it in
            // UserBookReadingRecord.
            apiService.userBookReadingRecordEnd(UserBookReadingRecord(recordsId))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * book search
     */
    suspend fun bookSearch(bookName: String): List<NovelData> {
        val result = requestIO {
            // The search text goes into BookSearchRecord as given. It is not trimmed, and an empty
            // name is passed on unchanged.
            apiService.bookSearch(BookSearchRecord(bookName))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * user book chapter
     */
    suspend fun userByBookChapter(chapterId: String): String {
        val result = requestIO {
            // Only the chapter id is sent here. Unlike clickBookChapter, no book id goes with it.
            apiService.userByBookChapter(UserByBookChapterRequest(chapterId))
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }
}
