/*
 * Sends a bind or an unbind to UserRepository. On success the returned user is stored both as
 * App.instance.userInfo and in phoneResult, and on failure only errorState changes.
 */
package com.garnolio.fj.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.App
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.user.UserInfoData
import com.garnolio.fj.data.repository.UserRepository

/**
 * Binds and unbinds the user's phone; the updated user becomes the app's current user.
 */
class PhoneViewModel : BaseViewModel() {
    private val userRepository by lazy { UserRepository() }

    val phoneResult = MutableLiveData<UserInfoData>()

    fun bindPhone(phone: String) = update { userRepository.bindPhone(phone) }

    fun unbindPhone() = update { userRepository.unbindPhone() }

    /**
     * Both actions share this path. The app-wide user is set before phoneResult, so an observer
     * that reads App.instance.userInfo already sees the new phone.
     */
    private fun update(call: suspend () -> UserInfoData) {
        launchRequest(
            request = {
                val result = call()
                App.instance.userInfo = result
                phoneResult.value = result
            },
            onError = { errorState.value = it }
        )
    }
}
