/*
 * Drives a payment flow through VipRepository: loading payment methods, starting a payment,
 * reporting a payment status for an order, and querying an order's result. Each method launches
 * one request and posts its outcome to its own LiveData. Every failure lands in the single
 * inherited errorState, so observers cannot tell from that state alone which call failed. No order
 * between these calls is enforced here; the caller decides it.
 */
package com.garnolio.fj.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.user.UserInfoData
import com.garnolio.fj.data.repository.UserRepository
import com.garnolio.fj.data.repository.VipRepository

class ShareViewModel : BaseViewModel() {
    private val userRepository by lazy { UserRepository() }
    private val vipRepository by lazy { VipRepository() }
    val userInfoResult = MutableLiveData<UserInfoData>()      //获取用户信息
    val startPaymentFailedResult = MutableLiveData<String>()  //支付回调状态
    val initiationOfPaymentResult = MutableLiveData<PaymentData>()      //发起支付返回内容
    val paymentMethodResult = MutableLiveData<List<PaymentMethodListData>>()      //支付方式
    val queryPatmentResult = MutableLiveData<String>()      //查询支付结果

    /**
     * 更新支付状态
     */
    fun startPaymentFailed(orderId: String, status: String) {
        // orderId and status are forwarded unchanged, and the repository's reply string is stored
        // in startPaymentFailedResult.
        launchRequest(
            request = {
                val result = vipRepository.startPaymentFailed(orderId, status)
                startPaymentFailedResult.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }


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
        // All five arguments are strings, so their order here must match the repository's
        // parameter order; swapping two would still compile.
        launchRequest(
            request = {
                val result = vipRepository.initiationOfPayment(
                    methodId,
                    priceId,
                    purchaseSource,
                    sourceId,
                    versionCode
                )
                initiationOfPaymentResult.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }


    /**
     * 支付方式
     */
    fun getPaymentMethod(versionNumber: String) {
        launchRequest(
            request = {
                val result = vipRepository.getPaymentMethod(versionNumber)
                paymentMethodResult.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }


    /**
     * 查询支付结果
     */
    fun queryPatmentResult(orderId: String) {
        // Inside the lambda, queryPatmentResult names the LiveData property, not this function,
        // because it is used with .value rather than called.
        launchRequest(
            request = {
                val result = vipRepository.queryPatmentResult(orderId)
                queryPatmentResult.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }
}
