/*
 * Gives its subclasses a shared behaviorAdd on top of BaseViewModel. The repository is created
 * lazily, on the first report.
 */
package com.garnolio.fj.viewmodel

import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.repository.BehaviorRepository

/**
 * A view model whose screen reports user behaviour; a failed report goes to errorState.
 */
open class BehaviorViewModel : BaseViewModel() {

    private val behaviorRepository by lazy { BehaviorRepository() }

    fun behaviorAdd(
        triggerPoint: String, behaviorModule: String, behaviorType: String, behaviorTarget: String,
        behaviorTargetType: String, contentName: String, contentDetail: String, referer: String,
        behaviorDetail: String
    ) {
        // All nine arguments are passed to the repository unchanged and in the same order; a
        // successful report publishes nothing.
        launchRequest({
            behaviorRepository.behaviorAdd(
                triggerPoint, behaviorModule, behaviorType, behaviorTarget, behaviorTargetType,
                contentName, contentDetail, referer, behaviorDetail
            )
        }, { errorState.value = it })
    }
}
