/*
 * Holds one MutableLiveData per server call, which the reading screen observes. Every call goes
 * through request except userReadingRecordEnd, which uses requestToEnd. List answers are converted
 * with toMutableList before they are posted, and startPaymentFailed posts nothing. The four
 * repositories are created lazily, so a repository is built only when a call first needs it.
 */
package com.garnolio.fj.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.data.model.remote.BarrageListData
import com.garnolio.fj.data.model.remote.ChapterModuleItem
import com.garnolio.fj.data.model.remote.ComicDetailsData
import com.garnolio.fj.data.model.remote.ComicDetailsPagerData
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.data.repository.AdRepository
import com.garnolio.fj.data.repository.ComicRepository
import com.garnolio.fj.data.repository.SystemRepository
import com.garnolio.fj.data.repository.VipRepository
import com.garnolio.fj.viewmodel.BehaviorViewModel

/**
 * The reading screen's requests: the comic and its chapters, member unlocks, collecting, reading
 * records, barrages and the pay dialog's plans and payments. Each answer goes to its own LiveData.
 */
class ComicDetailsViewModel : BehaviorViewModel() {

    private val comicRepository: ComicRepository by lazy { ComicRepository() }
    private val vipRepository: VipRepository by lazy { VipRepository() }
    private val systemRepository: SystemRepository by lazy { SystemRepository() }
    private val adRepository: AdRepository by lazy { AdRepository() }

    val comicUserClicksOnComicResult = MutableLiveData<ComicDetailsData>()
    val chapterConfigResult = MutableLiveData<ChapterModuleItem>()
    val queryMemberChapterUnlockResult = MutableLiveData<Boolean>()
    /**
     * Filled by getUserClickOnChapter, while the member path below fills
     * memberUserClickOnChapterResult, so the screen can tell which path the pages came from.
     */
    val userClickOnChapterResult = MutableLiveData<MutableList<ComicDetailsPagerData>>()
    val memberUserClickOnChapterResult = MutableLiveData<MutableList<ComicDetailsPagerData>>()
    val resourceAnomalyResult = MutableLiveData<String>()
    val deleteComicCollectResult = MutableLiveData<String>()
    val addComicCollectResult = MutableLiveData<String>()
    val userReadingRecordStartResult = MutableLiveData<String>()
    val userReadingRecordEndResult = MutableLiveData<String>()
    val getMemberPriceListResult = MutableLiveData<MutableList<VIPCenterListData>>()
    val getPaymentMethodResult = MutableLiveData<MutableList<PaymentMethodListData>>()
    val initiationOfPaymentResult = MutableLiveData<PaymentData>()
    val queryPatmentResultResult = MutableLiveData<String>()
    val adServerCallbackResult = MutableLiveData<Boolean>()
    val userByComicChapterResult = MutableLiveData<String>()
    val barrageListResult = MutableLiveData<MutableList<BarrageListData>>()
    val sendBarrageResult = MutableLiveData<Boolean>()

    /**
     * Each of these functions returns whatever request returns and writes its answer on success
     * only, so an observer sees no value for a failed call.
     */
    fun getComicUserClicksOnComic(comicId: String, clickSource: String) = request {
        comicUserClicksOnComicResult.value = comicRepository.getComicUserClicksOnComic(comicId, clickSource)
    }

    fun getUserClickOnChapter(chapterId: String, comicId: String) = request {
        userClickOnChapterResult.value = comicRepository.userClicksOnChapter(chapterId, comicId).toMutableList()
    }

    fun menberUserClicksOnChapter(memberComicId: String, chapterId: String, unlockType: String) = request {
        memberUserClickOnChapterResult.value =
            comicRepository.menberUserClicksOnChapter(memberComicId, chapterId, unlockType).toMutableList()
    }

    /**
     * A null chapterJson is sent as an empty list, so the repository always receives a list.
     */
    fun getChapterConfig(comicId: String, chapterId: String, chapterJson: List<ChapterModuleItem>?) = request {
        chapterConfigResult.value = comicRepository.getChapterConfig(comicId, chapterId, chapterJson ?: emptyList())
    }

    fun queryMemberChapterUnlock(memberComicId: String, chapterId: String) = request {
        queryMemberChapterUnlockResult.value = comicRepository.queryMemberChapterUnlock(memberComicId, chapterId)
    }

    /**
     * startBarrageId sets where the page begins; BarrageView reports the id of the last barrage it
     * showed, so the next batch can follow it.
     */
    fun getBarrageList(comicId: String, chapterId: String, startBarrageId: Int, pageSize: Int) = request {
        barrageListResult.value =
            comicRepository.getBarrageList(comicId, chapterId, startBarrageId, pageSize).toMutableList()
    }

    fun sendBarrage(
        content: String, type: String, color: Int, style: Int, resourceId: String, chapterId: String,
        resourceName: String, chapterName: String
    ) = request {
        sendBarrageResult.value = comicRepository.sendBarrage(
            content, type, color, style, resourceId, chapterId, resourceName, chapterName
        )
    }

    fun resourceAnomaly(resourceId: String, chapterId: String, types: String) = request {
        resourceAnomalyResult.value = systemRepository.resourceAnomaly(resourceId, chapterId, types)
    }

    /**
     * Takes the ids as a single String, unlike the list of ids that the bookshelf delete sends.
     */
    fun deleteComicCollect(comicIdList: String) = request {
        deleteComicCollectResult.value = comicRepository.deleteComicCollect(comicIdList)
    }

    fun addComicCollect(comicId: String) = request {
        addComicCollectResult.value = comicRepository.addComicCollect(comicId)
    }

    fun userReadingRecordStart(comicId: String) = request {
        userReadingRecordStartResult.value = comicRepository.userReadingRecordStart(comicId)
    }

    /** Sent as the screen stops, and also when it is leaving, so it outlives this view model. */
    fun userReadingRecordEnd(recordsId: String) = requestToEnd {
        userReadingRecordEndResult.value = comicRepository.userReadingRecordEnd(recordsId)
    }

    fun userByComicChapter(chapterId: String) = request {
        userByComicChapterResult.value = comicRepository.userByComicChapter(chapterId)
    }

    fun getMemberPriceList() = request {
        getMemberPriceListResult.value = vipRepository.getMemberPriceList().toMutableList()
    }

    fun getPaymentMethod(versionNumber: String) = request {
        getPaymentMethodResult.value = vipRepository.getPaymentMethod(versionNumber).toMutableList()
    }

    fun initiationOfPayment(
        methodId: String, priceId: String, purchaseSource: String, sourceId: String, versionCode: String
    ) = request {
        initiationOfPaymentResult.value =
            vipRepository.initiationOfPayment(methodId, priceId, purchaseSource, sourceId, versionCode)
    }

    /**
     * No LiveData is set, so the screen hears nothing back from this call on success.
     */
    fun startPaymentFailed(orderId: String, status: String) = request {
        vipRepository.startPaymentFailed(orderId, status)
    }

    /**
     * Named like MainViewModel's query, but the answer goes to queryPatmentResultResult, so
     * observers of this view model must watch that field.
     */
    fun queryPatmentResult(orderId: String) = request {
        queryPatmentResultResult.value = vipRepository.queryPatmentResult(orderId)
    }

    /**
     * The Boolean answer from the ad repository is posted as it is to adServerCallbackResult.
     */
    fun serverCallback(price: String, source: String) = request {
        adServerCallbackResult.value = adRepository.serverCallback(price, source)
    }
}
