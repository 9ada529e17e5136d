/*
 * Extends MineViewModel, so the VIP screen also gets getFindUserInfo and userInfoResult. It adds
 * three requests: member comics from MemberRepository, and plans and recharge messages from
 * VipRepository. Each request writes its own LiveData and sends any failure to the shared
 * errorState.
 */
package com.garnolio.fj.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.data.model.remote.MemberComicListData
import com.garnolio.fj.data.model.remote.RechargeMessageListData
import com.garnolio.fj.data.model.remote.VIPCenterListData
import com.garnolio.fj.data.repository.MemberRepository
import com.garnolio.fj.data.repository.VipRepository
import com.garnolio.fj.viewmodel.mine.MineViewModel

/**
 * The VIP tab's data: the user (as on the Mine tab), member comics, plans and recharge
 * announcements.
 */
class VipViewModel : MineViewModel() {
    private val memberRepository by lazy { MemberRepository() }
    private val vipRepository by lazy { VipRepository() }

    val memberComicListResult = MutableLiveData<List<MemberComicListData>>()
    val memberPriceListResult = MutableLiveData<MutableList<VIPCenterListData>>()
    val rechargeMessageListResult = MutableLiveData<MutableList<RechargeMessageListData>>()

    /**
     * pageNo and pageSize go to the server as given, and each page replaces the last one in
     * memberComicListResult.
     */
    fun memberComicList(pageNo: Int, pageSize: Int) {
        launchRequest(
            request = { memberComicListResult.value = memberRepository.memberComicList(pageNo, pageSize) },
            onError = { errorState.value = it }
        )
    }

    /**
     * The answer is copied with toMutableList before it is posted, so every call posts a fresh
     * list, and the same holds for the recharge messages below.
     */
    fun getMemberPriceList() {
        launchRequest(
            request = { memberPriceListResult.value = vipRepository.getMemberPriceList().toMutableList() },
            onError = { errorState.value = it }
        )
    }

    fun getRechargeMessageList() {
        launchRequest(
            request = { rechargeMessageListResult.value = vipRepository.getRechargeMessageList().toMutableList() },
            onError = { errorState.value = it }
        )
    }
}
