package com.garnolio.fj.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.App
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.user.UserInfoData
import com.garnolio.fj.data.repository.BehaviorRepository
import com.garnolio.fj.data.repository.UserRepository

/**
 * The Mine tab's data: the user, fetched from the server, and behaviour reports.
 */
open class MineViewModel : BaseViewModel() {
    private val userRepository by lazy { UserRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }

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

    fun behaviorAdd(
        triggerPoint: String, behaviorModule: String, behaviorType: String, behaviorTarget: String,
        behaviorTargetType: String, contentName: String, contentDetail: String, referer: String,
        behaviorDetail: String
    ) {
        launchRequest(
            request = {
                behaviorRepository.behaviorAdd(
                    triggerPoint, behaviorModule, behaviorType, behaviorTarget, behaviorTargetType,
                    contentName, contentDetail, referer, behaviorDetail
                )
            },
            onError = { errorState.value = it }
        )
    }
}
