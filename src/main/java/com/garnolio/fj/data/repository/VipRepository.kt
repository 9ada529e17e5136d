/*
 * Wraps the VIP membership and payment endpoints of VipApiService as suspend calls. Each method
 * builds a request object from its arguments, runs the API call inside requestIO, passes the
 * response to handleResult, and returns whatever checkResponse yields from its code, message and
 * body. The methods share only the lazily created service and keep no other state between calls.
 */
package com.garnolio.fj.data.repository

import android.util.Log
import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.common.base.BaseRepository
import com.garnolio.fj.common.utils.VersionUtil
import com.garnolio.fj.data.api.InitiationOfPaymentRequest
import com.garnolio.fj.data.api.MemberPriceListRequest
import com.garnolio.fj.data.api.PaymentMethodRequest
import com.garnolio.fj.data.api.QueryPatmentRequest
import com.garnolio.fj.data.api.StartPaymentFailedRequest
import com.garnolio.fj.data.api.VipApiService
import com.garnolio.fj.data.api.config.RetrofitConfig
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.RechargeMessageListData
import com.garnolio.fj.data.model.remote.VIPCenterListData

/**
 * VIP仓库
 */
class VipRepository : BaseRepository() {

    /**
     * Created on first use and then reused for every later call on this repository instance.
     */
    private val apiService: VipApiService by lazy {
        RetrofitConfig.createService(VipApiService::class.java)
    }

    /**
     * 获取会员价格列表
     */
    suspend fun getMemberPriceList(): List<VIPCenterListData> {
        // The app's own version code is read here and sent as text, so callers pass nothing.
        val memberPriceListRequest = MemberPriceListRequest(VersionUtil.getVersionCode().toString())
        val handleResult = handleResult(requestIO {
            apiService.getMemberPriceList(memberPriceListRequest)
        })
        // Logs the body before checkResponse runs, so rejected responses are logged too.
        Log.d("VipRepository", "getMemberPriceList: ${handleResult.body()}")
        return checkResponse(
            handleResult.code(),
            handleResult.message(),
            handleResult.body()
        )

    }

    /**
     * 开通支付失败
     */
    suspend fun startPaymentFailed(orderId: String, status: String): String {
        // Passes the order id and status through unchanged, with no checks.
        val startPaymentFailedRequest = StartPaymentFailedRequest(
            orderId,
            status
        )
        val handleResult = handleResult(requestIO {
            apiService.startPaymentFailed(startPaymentFailedRequest)
        })
        return checkResponse(
            handleResult.code(),
            handleResult.message(),
            handleResult.body()
        )
    }


    /**
     * 开通支付
     */
    suspend fun initiationOfPayment(
        methodId: String,
        priceId: String,
        purchaseSource: String,
        sourceId: String,
        versionCode: String
    ): PaymentData {
        // The channel comes from the app's string resources rather than from the caller, so
        // App.instance must be set up before this runs.
        val initiationOfPaymentRequest = InitiationOfPaymentRequest(
            methodId,
            priceId,
            purchaseSource,
            sourceId,
            versionCode,
            App.instance.resources.getString(R.string.channel)
        )
        val handleResult = handleResult(requestIO {
            apiService.initiationOfPayment(initiationOfPaymentRequest)
        })
        return checkResponse(
            handleResult.code(),
            handleResult.message(),
            handleResult.body()
        )
    }

    /**
     * 支付方式
     */
    suspend fun getPaymentMethod(versionNumber: String): List<PaymentMethodListData> {
        // Unlike getMemberPriceList, the version is supplied by the caller here.
        val paymentMethodRequest = PaymentMethodRequest(versionNumber)
        val handleResult = handleResult(requestIO {
            apiService.getPaymentMethod(paymentMethodRequest)
        })
        return checkResponse(
            handleResult.code(),
            handleResult.message(),
            handleResult.body()
        )
    }

    /**
     * 查询支付结果
     */
    suspend fun queryPatmentResult(orderId: String): String {
        // Only the order id is sent; the result comes back as a String.
        val queryPatmentRequest = QueryPatmentRequest(orderId)
        val handleResult = handleResult(requestIO {
            apiService.queryPaymentResult(queryPatmentRequest)
        })
        return checkResponse(
            handleResult.code(),
            handleResult.message(),
            handleResult.body()
        )
    }

    /**
     * The only method that sends no request object, so it takes no arguments.
     */
    suspend fun getRechargeMessageList(): List<RechargeMessageListData> {
        val handleResult = handleResult(requestIO {
            apiService.getRechargeMessageList()
        })
        return checkResponse(
            handleResult.code(),
            handleResult.message(),
            handleResult.body()
        )
    }

}
