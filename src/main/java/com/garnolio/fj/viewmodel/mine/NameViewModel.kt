/*
 * Sends a name and gender to UserRepository and publishes the returned string in
 * updateUserInfoResult, or the failure in errorState.
 */
package com.garnolio.fj.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.repository.UserRepository

class NameViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }
    val updateUserInfoResult = MutableLiveData<String>()

    /**
     * The value is assigned only after the repository call returns, so a throwing call leaves the
     * previous result in place.
     */
    fun updateUserInfo(name: String, gender: String) {
        launchRequest(
            request = {
                val result = userRepository.updateUserInfo(name, gender)
                updateUserInfoResult.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }
}
