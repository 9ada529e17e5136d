/*
 * Runs the search screen's two HomeRepository calls through BaseViewModel.request, and each call
 * writes its own LiveData. The hot list needs no input, while comicSearch sends the typed name as
 * given, and each new answer replaces the results before it.
 */
package com.garnolio.fj.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.data.model.remote.SearchHotListData
import com.garnolio.fj.data.repository.HomeRepository

/**
 * The search screen's requests: the server's hot searches and the comics whose names match.
 */
class ComicSearchViewModel : BaseViewModel() {

    private val homeRepository by lazy { HomeRepository() }

    val searchRankingResult = MutableLiveData<List<SearchHotListData>>()
    val comicSearchResult = MutableLiveData<List<ComicData>>()

    fun searchRanking() = request { searchRankingResult.value = homeRepository.searchRanking() }

    fun comicSearch(comicName: String) = request { comicSearchResult.value = homeRepository.comicSearch(comicName) }
}
