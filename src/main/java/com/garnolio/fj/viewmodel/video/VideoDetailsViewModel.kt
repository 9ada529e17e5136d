/*
 * Exposes video-detail, playback-record, report, membership-payment and ad-callback requests to a
 * screen, each as a method paired with a MutableLiveData that holds its latest result. Every
 * method passes two lambdas to launchRequest from BaseViewModel. The first waits for one
 * repository call and stores what it returns in the matching LiveData. The second writes the
 * failure into the inherited errorState, which all requests share, so that state alone does not
 * show which call failed. The ViewModel enforces no call order, so any sequence, such as a payment
 * flow, is up to the caller.
 */
package com.garnolio.fj.viewmodel.video

import androidx.lifecycle.MutableLiveData

import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.data.model.remote.VideoDetailsChapterListData
import com.garnolio.fj.data.model.remote.VideoDetailsData
import com.garnolio.fj.data.repository.AdRepository
import com.garnolio.fj.data.repository.SystemRepository
import com.garnolio.fj.data.repository.VideoRepository
import com.garnolio.fj.data.repository.VipRepository

class VideoDetailsViewModel : BaseViewModel() {

    /**
     * Each repository is built only on first access, so a screen that never touches payments never
     * constructs VipRepository. The default lazy mode is synchronized, so concurrent first access
     * still yields one instance.
     */
    private val videoRepository by lazy { VideoRepository() }
    private val systemRepository by lazy { SystemRepository() }
    private val vipRepository by lazy { VipRepository() }
    private val adRepository by lazy { AdRepository() }

    /**
     * Holds only the latest response: if two videoDeleteFavorites calls overlap, whichever
     * finishes last wins. An observer that attaches later still receives the stored value.
     */
    val videoDeleteFavoritesResult = MutableLiveData<String>()

    /**
     * bookIdList is forwarded unchanged as a single String, so any joining of several ids must
     * happen in the caller.
     */
    fun videoDeleteFavorites(bookIdList: String) {
        launchRequest({
            // Assigning value calls setValue, which LiveData allows only on the main thread, so
            // launchRequest must run this block there.
            videoDeleteFavoritesResult.value = videoRepository.videoDeleteFavorites(bookIdList)
        }, {
            // On failure this result LiveData keeps its previous value and only errorState
            // changes.
            errorState.value = it
        })
    }

    val clickVideoCollectResult = MutableLiveData<String>()

    fun clickVideoCollect(videoId: String) {
        launchRequest({
            clickVideoCollectResult.value = videoRepository.clickVideoCollect(videoId)
        }, {
            errorState.value = it
        })
    }

    val videoDetailsResult = MutableLiveData<VideoDetailsData>()

    fun clickVideo(videoId: String) {
        launchRequest({
            videoDetailsResult.value = videoRepository.clickVideo(videoId)
        }, {
            errorState.value = it
        })
    }

    val VideoDetailsChapterListResult = MutableLiveData<VideoDetailsChapterListData>()

    fun clickVideoChapter(videoId: String, chapterId: String) {
        launchRequest({
            VideoDetailsChapterListResult.value = videoRepository.clickVideoChapter(videoId, chapterId)
        }, {
            errorState.value = it
        })
    }

    val userVideoReadingRecordStartResult = MutableLiveData<String>()

    fun userVideoReadingRecordStart(videoId: String) {
        launchRequest({
            userVideoReadingRecordStartResult.value = videoRepository.userVideoReadingRecordStart(videoId)
        }, {
            errorState.value = it
        })
    }

    val userVideoReadingRecordEndResult = MutableLiveData<String>()

    /**
     * Takes a recordsId rather than the videoId used by userVideoReadingRecordStart, so the caller
     * must keep that id between the two calls.
     */
    fun userVideoReadingRecordEnd(recordsId: String) {
        launchRequest({
            userVideoReadingRecordEndResult.value = videoRepository.userVideoReadingRecordEnd(recordsId)
        }, {
            errorState.value = it
        })
    }

    val resourceAnomalyResult = MutableLiveData<String>()

    fun resourceAnomaly(resourceId: String, chapterId: String, types: String) {
        launchRequest({
            // The three strings go to systemRepository exactly as given, with no checks here.
            resourceAnomalyResult.value = systemRepository.resourceAnomaly(resourceId, chapterId, types)
        }, {
            errorState.value = it
        })
    }

    val getMemberPriceListResult = MutableLiveData<List<VIPCenterListData>>()

    fun getMemberPriceList() {
        launchRequest({
            getMemberPriceListResult.value = vipRepository.getMemberPriceList()
        }, {
            errorState.value = it
        })
    }

    val getPaymentMethodResult = MutableLiveData<List<PaymentMethodListData>>()

    fun getPaymentMethod(versionNumber: String) {
        launchRequest({
            getPaymentMethodResult.value = vipRepository.getPaymentMethod(versionNumber)
        }, {
            errorState.value = it
        })
    }

    val initiationOfPaymentResult = MutableLiveData<PaymentData>()

    /**
     * All five arguments are Strings passed by position, so swapping two would still compile. Keep
     * the order methodId, priceId, purchaseSource, sourceId, versionCode.
     */
    fun initiationOfPayment(methodId: String, priceId: String, purchaseSource: String, sourceId: String, versionCode: String) {
        launchRequest({
            initiationOfPaymentResult.value = vipRepository.initiationOfPayment(methodId, priceId, purchaseSource, sourceId, versionCode)
        }, {
            errorState.value = it
        })
    }

    val startPaymentFailedResult = MutableLiveData<String>()

    fun startPaymentFailed(orderId: String, status: String) {
        launchRequest({
            startPaymentFailedResult.value = vipRepository.startPaymentFailed(orderId, status)
        }, {
            errorState.value = it
        })
    }

    val queryPatmentResultResult = MutableLiveData<String>()

    fun queryPatmentResult(orderId: String) {
        launchRequest({
            queryPatmentResultResult.value = vipRepository.queryPatmentResult(orderId)
        }, {
            errorState.value = it
        })
    }

    /**
     * A false result arrives here as an ordinary value, separate from a failed request, which
     * reaches observers only through errorState.
     */
    val adServerCallbackResult = MutableLiveData<Boolean>()

    fun serverCallback(price: String, source: String) {
        launchRequest({
            adServerCallbackResult.value = adRepository.serverCallback(price, source)
        }, {
            errorState.value = it
        })
    }

    val userByVideoChapterResult = MutableLiveData<Boolean>()

    /**
     * Like every method here, it does not check whether chapterId is empty before sending it.
     */
    fun userByVideoChapter(chapterId: String) {
        launchRequest({
            userByVideoChapterResult.value = videoRepository.userByVideoChapter(chapterId)
        }, {
            errorState.value = it
        })
    }
}
