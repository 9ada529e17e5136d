/*
 * Extends BehaviorViewModel, so behaviour reports come from there. Each function starts one
 * launchRequest: the version answer goes to versionUpdateResult and the payment state to
 * queryPatmentResult, while closeApp publishes nothing on success. Both repositories are created
 * lazily on first use.
 */
package com.garnolio.fj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.data.model.remote.VersionUpdateData
import com.garnolio.fj.data.repository.SystemRepository
import com.garnolio.fj.data.repository.VipRepository

/**
 * The main screen's calls: the version check, the payment poll, app close and behaviour reports;
 * failures go to errorState.
 */
class MainViewModel : BehaviorViewModel() {

    private val systemRepository by lazy { SystemRepository() }
    private val vipRepository by lazy { VipRepository() }

    val versionUpdateResult = MutableLiveData<VersionUpdateData>()
    /**
     * Shares its name with the function below: this property holds the answer, and the function
     * starts the query.
     */
    val queryPatmentResult = MutableLiveData<String>()

    fun versionUpdate(versionCode: String, versionName: String, adId: Int, platform: String) {
        launchRequest({
            versionUpdateResult.value = systemRepository.versionUpdate(versionCode, versionName, adId, platform)
        }, { errorState.value = it })
    }

    fun queryPatmentResult(orderId: String) {
        launchRequest({ queryPatmentResult.value = vipRepository.queryPatmentResult(orderId) }, { errorState.value = it })
    }

    fun closeApp() {
        launchRequest({ systemRepository.closeApp() }, { errorState.value = it })
    }
}
