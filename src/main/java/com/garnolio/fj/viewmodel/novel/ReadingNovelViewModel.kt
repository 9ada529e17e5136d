/*
 * Sends a novel-reading screen's requests to a repository and hands the replies back: opening a
 * book or chapter, paging its chapter list, marking reading start and end, membership prices and
 * payments, an ad server callback and userByBookChapter. Each public method passes launchRequest
 * two blocks. The success block stores the repository's result in that method's own LiveData. The
 * error block writes into the inherited errorState. No method reads another's result, so the
 * screen decides the order of calls and which ids pass between them.
 */
package com.garnolio.fj.viewmodel.novel

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.NovelCatalogueTotalListData
import com.garnolio.fj.data.model.remote.NovelDetailsData
import com.garnolio.fj.data.model.remote.NovelTxtDetailsData
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.data.repository.AdRepository
import com.garnolio.fj.data.repository.NovelRepository
import com.garnolio.fj.data.repository.VipRepository

class ReadingNovelViewModel : BaseViewModel() {

    /**
     * Lazy, so each repository is built on first use; a session that never asks for prices,
     * payments or ad callbacks never creates VipRepository or AdRepository.
     */
    private val novelRepository by lazy { NovelRepository() }
    private val vipRepository by lazy { VipRepository() }
    private val adRepository by lazy { AdRepository() }

    /**
     * Like every result field here, it keeps only the latest reply: a second call overwrites the
     * first. An observer that attaches later still receives that most recent value.
     */
    val clickBookChapterResult = MutableLiveData<NovelTxtDetailsData>()
    /**
     * 点击小说阅读模块
     */
    fun clickBookChapter(bookId: String, chapterId: String) {
        // Every method uses this same error block, so all failures land in one errorState, and an
        // observer cannot tell from it alone which request failed.
        launchRequest(
            {
                val result = novelRepository.clickBookChapter(bookId, chapterId)
                // This sets value rather than calling postValue. LiveData throws if value is set
                // off the main thread, so this block must run on the main thread.
                clickBookChapterResult.value = result
            },
            { error -> errorState.value = error }
        )
    }


    val findBookChapterListResult = MutableLiveData<NovelCatalogueTotalListData>()
    /**
     * 小说详情章节内容列表查询
     */
    fun findBookChapterList(pageNo: Int, pageSize: Int, bookId: String) {
        launchRequest(
            {
                // pageNo and pageSize pass through unchanged. Each page replaces the previous one
                // in findBookChapterListResult instead of being appended, so the observer must
                // collect pages itself.
                val result = novelRepository.findBookChapterList(pageNo, pageSize, bookId)
                findBookChapterListResult.value = result
            },
            { error -> errorState.value = error }
        )
    }

    val clickBookResult = MutableLiveData<NovelDetailsData>()
    /**
     * 详情数据
     */
    fun clickBook(bookId: String) {
        launchRequest(
            {
                val result = novelRepository.clickBook(bookId)
                clickBookResult.value = result
            },
            { error -> errorState.value = error }
        )
    }

    val userBookReadingRecordStartResult = MutableLiveData<String>()
    /**
     * 开始阅读
     */
    fun userBookReadingRecordStart(bookId: String) {
        launchRequest(
            {
                val result = novelRepository.userBookReadingRecordStart(bookId)
                userBookReadingRecordStartResult.value = result
            },
            { error -> errorState.value = error }
        )
    }

    /**
     * The end reply goes to a field separate from the start reply. recordsId comes from the
     * caller; nothing here reads it from userBookReadingRecordStartResult.
     */
    val userBookReadingRecordEndResult = MutableLiveData<String>()
    /**
     * 停止阅读
     */
    fun userBookReadingRecordEnd(recordsId: String) {
        launchRequest(
            {
                val result = novelRepository.userBookReadingRecordEnd(recordsId)
                userBookReadingRecordEndResult.value = result
            },
            { error -> errorState.value = error }
        )
    }

    val getMemberPriceListResult = MutableLiveData<List<VIPCenterListData>>()
    /**
     * 价格列表
     */
    fun getMemberPriceList() {
        launchRequest(
            {
                val result = vipRepository.getMemberPriceList()
                getMemberPriceListResult.value = result
            },
            { error -> errorState.value = error }
        )
    }

    val getPaymentMethodResult = MutableLiveData<List<PaymentMethodListData>>()
    /**
     * 支付方式列表
     */
    fun getPaymentMethod(versionNumber: String) {
        launchRequest(
            {
                val result = vipRepository.getPaymentMethod(versionNumber)
                getPaymentMethodResult.value = result
            },
            { error -> errorState.value = error }
        )
    }

    /**
     * methodId and priceId are supplied by the caller. Nothing here checks them against
     * getPaymentMethodResult or getMemberPriceListResult.
     */
    val initiationOfPaymentResult = MutableLiveData<PaymentData>()
    /**
     * 发起支付
     */
    fun initiationOfPayment(
        methodId: String,
        priceId: String,
        purchaseSource: String,
        sourceId: String,
        versionCode: String
    ) {
        launchRequest(
            {
                val result = vipRepository.initiationOfPayment(
                    methodId,
                    priceId,
                    purchaseSource,
                    sourceId,
                    versionCode
                )
                initiationOfPaymentResult.value = result
            },
            { error -> errorState.value = error }
        )
    }

    /**
     * Both this call and queryPatmentResult take an orderId from the caller; neither takes it from
     * initiationOfPaymentResult.
     */
    val startPaymentFailedResult = MutableLiveData<String>()
    /**
     * 发起支付失败
     */
    fun startPaymentFailed(orderId: String, status: String) {
        launchRequest(
            {
                val result = vipRepository.startPaymentFailed(
                    orderId,
                    status
                )
                startPaymentFailedResult.value = result
            },
            { error -> errorState.value = error }
        )
    }

    val queryPatmentResultResult = MutableLiveData<String>()
    /**
     * 查询支付结果
     */
    fun queryPatmentResult(orderId: String) {
        launchRequest(
            {
                val result = vipRepository.queryPatmentResult(
                    orderId
                )
                queryPatmentResultResult.value = result
            },
            { error -> errorState.value = error }
        )
    }

    /**
     * Unlike the other fields, this holds a Boolean, exactly as AdRepository.serverCallback
     * returns it.
     */
    val adServerCallbackResult = MutableLiveData<Boolean>()
    /**
     * 服务器回调
     */
    fun serverCallback(
        price: String,
        source: String
    ){
        launchRequest(
            {
                // The let only forwards the result, the same as the direct assignments in the
                // other methods.
                adRepository.serverCallback(
                    price,source
                ).let {
                    adServerCallbackResult.value = it
                }
            },
            {error-> errorState.value = error}
        )
    }

    val userByBookChapterResult = MutableLiveData<String>()
    /**
     * Takes just a chapterId, with no bookId, and stores the repository's String reply.
     */
    fun userByBookChapter(chapterId: String){
        launchRequest(
            {
                novelRepository.userByBookChapter(chapterId).let {
                    userByBookChapterResult.value =it
                }
            },
            {error-> errorState.value = error}
        )
    }
}
