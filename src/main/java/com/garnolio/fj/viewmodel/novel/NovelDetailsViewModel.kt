/*
 * Backs a novel details screen by turning each user action into a repository call whose result is
 * published through its own LiveData field. Every public method follows the same shape. It hands
 * launchRequest a block that runs a NovelRepository, VipRepository or AdRepository call and stores
 * the returned value in the matching field. It also passes an error handler that writes to the
 * errorState inherited from BaseViewModel. No state links one call to another beyond these fields,
 * so the caller must pass any identifier, such as an orderId, that a later call needs.
 */
package com.garnolio.fj.viewmodel.novel

import androidx.lifecycle.MutableLiveData

import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.NovelData
import com.garnolio.fj.data.model.remote.NovelDetailsData
import com.garnolio.fj.data.model.remote.NovelTxtDetailsData
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.data.repository.AdRepository
import com.garnolio.fj.data.repository.NovelRepository
import com.garnolio.fj.data.repository.VipRepository

class NovelDetailsViewModel : BaseViewModel() {

    /**
     * Each repository is built on first use, so a screen that only calls clickBook never
     * constructs VipRepository or AdRepository.
     */
    private val novelRepository by lazy { NovelRepository() }
    private val vipRepository by lazy { VipRepository() }
    private val adRepository by lazy { AdRepository() }

    /**
     * Each field keeps only the latest result: a repeated call overwrites it, and an observer that
     * subscribes later receives that last value.
     */
    val addComicCollectResult = MutableLiveData<String>()
    val bookDeleteFavoriteResult = MutableLiveData<String>()
    val clickBookResult = MutableLiveData<NovelDetailsData>()
    val bookLovelyResult = MutableLiveData<List<NovelData>>()
    val novelTxtDetailsResult = MutableLiveData<NovelTxtDetailsData>()
    val getMemberPriceListResult = MutableLiveData<List<VIPCenterListData>>()
    val getPaymentMethodResult = MutableLiveData<List<PaymentMethodListData>>()
    val initiationOfPaymentResult = MutableLiveData<PaymentData>()
    val startPaymentFailedResult = MutableLiveData<String>()
    val queryPatmentResultResult = MutableLiveData<String>()
    val adServerCallbackResult = MutableLiveData<Boolean>()
    val userByBookChapterResult = MutableLiveData<String>()



    /**
     * Assigning value uses the LiveData setter, which must run on the main thread, so the request
     * block is expected to run there. Failures from every method go to the one errorState, so that
     * field alone does not tell which call failed.
     */
    fun addComicCollect(bookId: String) {
        launchRequest(
            request = { addComicCollectResult.value = novelRepository.addComicCollect(bookId)},
            onError = { errorState.value = it }
        )
    }

    /**
     * bookIdList is passed as a single string, unchanged, to the repository.
     */
    fun bookDeleteFavorite(bookIdList: String) {
        launchRequest(
            request = { bookDeleteFavoriteResult.value = novelRepository.bookDeleteFavorite(bookIdList)},
            onError = { errorState.value = it }
        )
    }

    fun clickBook(bookId: String) {
        launchRequest(
            request = { clickBookResult.value = novelRepository.clickBook(bookId)},
            onError = { errorState.value = it }
        )
    }

    fun bookLovely() {
        launchRequest(
            request = { bookLovelyResult.value = novelRepository.bookLovely()},
            onError = { errorState.value = it }
        )
    }

    fun clickBookChapter(bookId: String, chapterId: String) {
        launchRequest(
            request = { novelTxtDetailsResult.value = novelRepository.clickBookChapter(bookId, chapterId)},
            onError = { errorState.value = it }
        )
    }

    fun getMemberPriceList() {
        launchRequest(
            request = { getMemberPriceListResult.value = vipRepository.getMemberPriceList()},
            onError = { errorState.value = it }
        )
    }

    fun getPaymentMethod(versionNumber: String) {
        launchRequest(
            request = { getPaymentMethodResult.value = vipRepository.getPaymentMethod(versionNumber)},
            onError = { errorState.value = it }
        )
    }

    /**
     * All five arguments are forwarded unchanged, and the resulting PaymentData is published for
     * the screen to act on.
     */
    fun initiationOfPayment(methodId: String, priceId: String, purchaseSource: String, sourceId: String, versionCode: String) {
        launchRequest(
            request = { initiationOfPaymentResult.value = vipRepository.initiationOfPayment(methodId, priceId, purchaseSource, sourceId, versionCode)},
            onError = { errorState.value = it }
        )
    }

    /**
     * Neither this method nor queryPatmentResult keeps an order, so the caller must supply the
     * orderId each time.
     */
    fun startPaymentFailed(orderId: String, status: String) {
        launchRequest(
            request = { startPaymentFailedResult.value = vipRepository.startPaymentFailed(orderId, status)},
            onError = { errorState.value = it }
        )
    }

    fun queryPatmentResult(orderId: String) {
        launchRequest(
            request = { queryPatmentResultResult.value = vipRepository.queryPatmentResult(orderId)},
            onError = { errorState.value = it }
        )
    }

    /**
     * On failure adServerCallbackResult keeps its previous value and only errorState changes, as
     * in every other method here.
     */
    fun serverCallback(price: String, source: String) {
        launchRequest(
            request = { adServerCallbackResult.value = adRepository.serverCallback(price, source)},
            onError = { errorState.value = it }
        )
    }

    /**
     * Only chapterId is sent, unlike clickBookChapter, which also takes a bookId.
     */
    fun userByBookChapter(chapterId :String) {
        launchRequest(
            request = { userByBookChapterResult.value = novelRepository.userByBookChapter(chapterId)},
            onError = { errorState.value = it }
        )
    }

}
