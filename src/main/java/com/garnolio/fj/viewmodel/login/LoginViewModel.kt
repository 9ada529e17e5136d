package com.garnolio.fj.viewmodel.login

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.App
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.data.model.remote.user.UserInfoData
import com.garnolio.fj.data.repository.UserRepository

/**
 * Logs the device's user in; the token goes to the settings for later requests and the user to
 * App.instance.userInfo.
 */
class LoginViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }

    val loginResult = MutableLiveData<UserInfoData>()

    fun login(deviceId: String) {
        launchRequest(
            request = {
                val userInfo = userRepository.login(deviceId)
                SpUtil.putString(App.instance, "TOKEN", userInfo.token ?: "")
                App.instance.userInfo = userInfo
                loginResult.value = userInfo
            },
            onError = { errorState.value = it }
        )
    }
}
