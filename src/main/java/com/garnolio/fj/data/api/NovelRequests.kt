package com.garnolio.fj.data.api

import com.google.gson.annotations.SerializedName

/** One page of a list (also the member lists). */
data class BookPageRequest(
    @SerializedName("pageNo") val pageNo: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0
)

/** Favourite books to remove, as one id list string. */
data class BookDelectFavoriteRequest(
    @SerializedName("bookIdList") val bookIdList: String = ""
)

/** One page of a novel classification filter. */
data class ClassIdCationRequest(
    @SerializedName("pageNo") val pageNo: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("serialize") val serialize: String = "",
    @SerializedName("sort") val sort: String = "",
    @SerializedName("classId") val classId: String = ""
)

/** A book to collect, open or start reading. */
data class AddBookComicRequest(
    @SerializedName("bookId") val bookId: String = ""
)

/** Opening a chapter of a book. */
data class ClickBookChapterRequest(
    @SerializedName("bookId") val bookId: String = "",
    @SerializedName("chapterId") val chapterId: String = ""
)

/** One page of a book's chapters. */
data class FindBookChapterListRequest(
    @SerializedName("pageNo") val pageNo: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("bookId") val bookId: String = ""
)

/** The reading record to end. */
data class UserBookReadingRecord(
    @SerializedName("recordsId") val recordsId: String = ""
)

/** Book search by name. */
data class BookSearchRecord(
    @SerializedName("bookName") val bookName: String = ""
)

/** The chapter the user reached. */
data class UserByBookChapterRequest(
    @SerializedName("chapterId") val chapterId: String = ""
)
