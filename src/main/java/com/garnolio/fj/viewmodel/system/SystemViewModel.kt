package com.garnolio.fj.viewmodel.system

import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.config.AppDataManager
import com.garnolio.fj.data.repository.SystemRepository

/**
 * Tells the server when the app comes to the foreground and goes to the background; the system and
 * ad configuration that opening returns is kept in AppDataManager.
 */
class SystemViewModel : BaseViewModel() {

    private val systemRepository by lazy { SystemRepository() }

    fun openApp() {
        launchRequest(
            request = {
                val info = systemRepository.openApp()
                AppDataManager.systemInfoData = info
                AppDataManager.adData = info.adConfig
            },
            onError = { errorState.value = it }
        )
    }

    fun closeApp() {
        launchRequest(request = { systemRepository.closeApp() }, onError = { errorState.value = it })
    }
}
