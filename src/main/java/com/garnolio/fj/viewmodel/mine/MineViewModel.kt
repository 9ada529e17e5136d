package com.garnolio.fj.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.App
import com.garnolio.fj.data.model.remote.user.UserInfoData
import com.garnolio.fj.data.repository.UserRepository
import com.garnolio.fj.viewmodel.BehaviorViewModel

/**
 * The Mine tab's data: the user, fetched from the server, and behaviour reports.
 */
open class MineViewModel : BehaviorViewModel() {
    private val userRepository by lazy { UserRepository() }

    val userInfoResult = MutableLiveData<UserInfoData>()

    /** Fetches the user and keeps it as the app's current user. */
    fun getFindUserInfo() {
        launchRequest(
            request = {
                val result = userRepository.findUserInfo()
                App.instance.userInfo = result
                userInfoResult.value = result
            },
            onError = { errorState.value = it }
        )
    }
}
