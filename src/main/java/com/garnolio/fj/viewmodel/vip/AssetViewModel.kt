package com.garnolio.fj.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.AssetListData
import com.garnolio.fj.data.repository.MemberRepository

/**
 * The user's decoration assets of one type, and wearing one of them.
 */
class AssetViewModel : BaseViewModel() {
    private val memberRepository by lazy { MemberRepository() }

    val assetListResult = MutableLiveData<List<AssetListData>>()

    /** The asset just worn; null when the default was chosen. */
    val useAssetResult = MutableLiveData<AssetListData?>()

    fun assetList(type: String) {
        launchRequest(
            request = { assetListResult.value = memberRepository.assetList(type) },
            onError = { errorState.value = it }
        )
    }

    fun useAsset(type: String, asset: AssetListData?) {
        launchRequest(
            request = {
                memberRepository.useAsset(type, asset?.id ?: "")
                useAssetResult.value = asset
            },
            onError = { errorState.value = it }
        )
    }
}
