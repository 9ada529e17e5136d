package com.garnolio.fj.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.ComicClassLabelData
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.data.repository.ComicRepository

/**
 * Pages of comics from the server for the bookshelf, collection, ranking and classification
 * screens, the classification labels, and deleting from the collection or the shelf.
 */
class ComicListViewModel : BaseViewModel() {

    private val comicRepository by lazy { ComicRepository() }

    /** The page last asked for, from whichever list. */
    val comicListResult = MutableLiveData<List<ComicData>>()
    val comicClassResult = MutableLiveData<List<ComicClassLabelData>>()
    /** Whether the server deleted the chosen comics. */
    val deleteResult = MutableLiveData<Boolean>()

    fun findComicCollect(pageNo: Int, pageSize: Int) =
        request { comicListResult.value = comicRepository.findComicCollect(pageNo, pageSize).list }

    fun findComicShelf(pageNo: Int, pageSize: Int) =
        request { comicListResult.value = comicRepository.findComicShelf(pageNo, pageSize).list }

    fun comicMangaRanking(pageNo: Int, pageSize: Int, sort: String, type: String) =
        request { comicListResult.value = comicRepository.comicMangaRanking(pageNo, pageSize, sort, type).list }

    fun comicClass() = request { comicClassResult.value = comicRepository.comicClass() }

    fun comicClassPage(pageNo: Int, pageSize: Int, types: String, serialize: String, sort: String, classId: String) =
        request {
            comicListResult.value =
                comicRepository.comicClassPage(pageNo, pageSize, types, serialize, sort, classId).list
        }

    /** Removes collected comics; the server takes them as one bracketed list, "[id1,id2]". */
    fun deleteComicCollect(comicIds: List<String>) = request {
        deleteResult.value = comicRepository.deleteComicCollect(comicIds.joinToString(",", "[", "]")) == "true"
    }

    fun delComicShelf(comicIds: List<String>) =
        request { deleteResult.value = comicRepository.delComicShelf(comicIds) }
}
