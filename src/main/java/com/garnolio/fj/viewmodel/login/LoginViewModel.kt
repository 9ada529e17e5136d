package com.garnolio.fj.viewmodel.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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

    /**
     * Each login, told to a screen only when it happened while the screen observed: a login made
     * before the screen opened is not a new one for it.
     */
    val loginResult = object : MutableLiveData<UserInfoData>() {
        private var logins = 0

        override fun setValue(value: UserInfoData?) {
            logins++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in UserInfoData>) {
            val seen = logins
            super.observe(owner) { if (logins > seen) observer.onChanged(it) }
        }
    }

    /** Logs in; [then] runs once the server has answered, whether the login worked or not. */
    fun login(deviceId: String, then: () -> Unit = {}) {
        launchRequest(
            request = {
                val userInfo = userRepository.login(deviceId)
                SpUtil.putString(App.instance, "TOKEN", userInfo.token ?: "")
                App.instance.userInfo = userInfo
                loginResult.value = userInfo
                then()
            },
            onError = { errorState.value = it; then() }
        )
    }
}
