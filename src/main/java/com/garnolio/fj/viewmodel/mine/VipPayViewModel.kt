/*
 * Exposes VIP payment calls and behavior tracking to a screen through LiveData. Each public method
 * runs one repository call inside the base class's launchRequest, writes the returned value into
 * its matching LiveData field, and sends any error message to the shared errorState. The methods
 * keep no state between calls and need no set order; callers observe the fields to receive
 * results.
 */
package com.garnolio.fj.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.user.UserInfoData
import com.garnolio.fj.data.repository.BehaviorRepository
import com.garnolio.fj.data.repository.UserRepository
import com.garnolio.fj.data.repository.VipRepository

class VipPayViewModel : BaseViewModel() {


    /**
     * Each repository is created on first use and then kept for the lifetime of this ViewModel.
     */
    private val userRepository: UserRepository by lazy { UserRepository() }
    private val vipRepository: VipRepository by lazy { VipRepository() }
    private val behaviorRepository: BehaviorRepository by lazy { BehaviorRepository() }

    val userInfoResult = MutableLiveData<UserInfoData>()
    val startPaymentFailedResult = MutableLiveData<String>()
    val initiationOfPaymentResult = MutableLiveData<PaymentData>()
    val paymentMethodResult = MutableLiveData<List<PaymentMethodListData>>()
    val queryPatmentResult = MutableLiveData<String>()
    val behaviorAddResult = MutableLiveData<String>()

    /**
     * Assigns results with value rather than postValue, which LiveData allows only on the main
     * thread, so launchRequest must run these blocks there.
     */
    fun startPaymentFailed(orderId: String, status: String) {
        launchRequest({
            val result = vipRepository.startPaymentFailed(orderId, status)
            startPaymentFailedResult.value = result
        }, { errorMessage -> errorState.value = errorMessage })
    }

    fun initiationOfPayment(
        methodId: String,
        priceId: String,
        purchaseSource: String,
        sourceId: String,
        versionCode: String
    ) {
        // Failures from any request share errorState, so an observer cannot tell from it alone
        // which call failed.
        launchRequest({
            val data = vipRepository.initiationOfPayment(
                methodId, priceId, purchaseSource, sourceId, versionCode
            )
            initiationOfPaymentResult.value = data
        }, { errorMessage -> errorState.value = errorMessage })
    }


    fun getPaymentMethod(versionNumber: String) {
        launchRequest({
            val list = vipRepository.getPaymentMethod(versionNumber)
            paymentMethodResult.value = list
        }, { errorMessage -> errorState.value = errorMessage })
    }

    /**
     * This method and the LiveData field share the name queryPatmentResult.
     */
    fun queryPatmentResult(orderId: String) {
        launchRequest({
            val result = vipRepository.queryPatmentResult(orderId)
            queryPatmentResult.value = result
        }, { errorMessage -> errorState.value = errorMessage })
    }

    fun behaviorAdd(
        triggerPoint: String, behaviorModule: String, behaviorType: String, behaviorTarget: String,
        behaviorTargetType: String, contentName: String, contentDetail: String, referer: String,
        behaviorDetail: String
    ) {
        launchRequest({
            // The nine strings are passed by position, so they must stay in the same order as the
            // repository's parameters.
            val result = behaviorRepository.behaviorAdd(
                triggerPoint,
                behaviorModule,
                behaviorType,
                behaviorTarget,
                behaviorTargetType,
                contentName,
                contentDetail,
                referer,
                behaviorDetail
            )
            behaviorAddResult.value = result
        }, { errorMessage -> errorState.value = errorMessage })
    }

}
