/*
 * Fetches the four parts of one comic home label from HomeRepository: banners, rankings, modules
 * and waterfall pages. Every call is keyed by the same display string and writes its own LiveData,
 * so a screen may ask for the parts separately and in any order. Each request runs through
 * launchRequest, and any failure goes only to the shared errorState, so a part that fails keeps
 * whatever value it held before.
 */
package com.garnolio.fj.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.data.model.remote.ComicChartListData
import com.garnolio.fj.data.model.remote.ComicData
import com.garnolio.fj.data.model.remote.ComicModuleListData
import com.garnolio.fj.data.model.remote.ComicTotalListData
import com.garnolio.fj.data.repository.HomeRepository
import com.garnolio.fj.viewmodel.BehaviorViewModel

/**
 * The data of one comic home label (its display key): banners, rankings, modules and the waterfall
 * pages, each in its own LiveData; failures go to errorState.
 */
class ComicLabelViewModel : BehaviorViewModel() {

    private val homeRepository by lazy { HomeRepository() }

    val homeRotatingData = MutableLiveData<List<ComicData>>()
    val mangaRankingList = MutableLiveData<ComicChartListData>()
    val moduleData = MutableLiveData<ComicModuleListData>()
    val homeWaterfallFlow = MutableLiveData<ComicTotalListData>()

    fun getHomeRotatingData(display: String) {
        launchRequest({ homeRotatingData.value = homeRepository.rotatingData(display) }, { errorState.value = it })
    }

    fun getMangaRankingList(display: String) {
        launchRequest({ mangaRankingList.value = homeRepository.mangaRankingList(display) }, { errorState.value = it })
    }

    fun getModuleData(display: String) {
        launchRequest({ moduleData.value = homeRepository.moduleData(display) }, { errorState.value = it })
    }

    /**
     * pageNo and pageSize are passed through as strings unchanged, and each answer replaces the
     * previous page in homeWaterfallFlow rather than adding to it.
     */
    fun getHomeWaterfallFlow(display: String, pageNo: String, pageSize: String) {
        launchRequest({
            homeWaterfallFlow.value = homeRepository.homeWaterFallFlow(display, pageNo, pageSize)
        }, { errorState.value = it })
    }
}
