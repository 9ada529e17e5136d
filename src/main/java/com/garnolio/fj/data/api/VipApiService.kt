/*
 * Declares the VIP and payment endpoints as suspend Retrofit POST calls. Plans come from
 * getMemberPriceList by versionCode, and methods come from getPaymentMethod by versionNumber.
 * initiationOfPayment takes the chosen methodId and priceId and answers with PaymentData. After
 * that, the order is followed by orderId, through queryPaymentResult for its state and
 * startPaymentFailed to report the outcome the app saw.
 */
package com.garnolio.fj.data.api

import com.garnolio.fj.data.model.remote.BaseResponse
import com.garnolio.fj.data.model.remote.PaymentData
import com.garnolio.fj.data.model.remote.PaymentMethodListData
import com.garnolio.fj.data.model.remote.RechargeMessageListData
import com.garnolio.fj.data.model.remote.VIPCenterListData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * VIP plans, payment methods, orders and recharge messages.
 */
interface VipApiService {
    @POST("api/getMemberPriceList")
    suspend fun getMemberPriceList(@Body request: MemberPriceListRequest): Response<BaseResponse<List<VIPCenterListData>>>

    @POST("api/startPaymentFailed")
    suspend fun startPaymentFailed(@Body request: StartPaymentFailedRequest): Response<BaseResponse<String>>

    @POST("api/initiationOfPayment")
    suspend fun initiationOfPayment(@Body request: InitiationOfPaymentRequest): Response<BaseResponse<PaymentData>>

    @POST("api/getPaymentMethod")
    suspend fun getPaymentMethod(@Body request: PaymentMethodRequest): Response<BaseResponse<List<PaymentMethodListData>>>

    @POST("api/queryPaymentResult")
    suspend fun queryPaymentResult(@Body request: QueryPatmentRequest): Response<BaseResponse<String>>

    /**
     * Sends no body, and the answer is a plain list.
     */
    @POST("api/getRechargeMessageList")
    suspend fun getRechargeMessageList(): Response<BaseResponse<List<RechargeMessageListData>>>
}
