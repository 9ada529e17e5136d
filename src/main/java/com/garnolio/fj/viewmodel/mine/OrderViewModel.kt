/*
 * Loads the user's order list from UserRepository into orderListResult, and routes failures to the
 * inherited errorState.
 */
package com.garnolio.fj.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.user.OrderListData
import com.garnolio.fj.data.repository.UserRepository

class OrderViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }
    val orderListResult = MutableLiveData<List<OrderListData>>()

    /**
     * Takes no paging arguments, so each call fetches whatever list the repository returns and
     * replaces the previous list in orderListResult.
     */
    fun getUnderTheNameOfTheOrder() {
        launchRequest(
            request = {
                val result = userRepository.underTheNameOfTheOrder()
                orderListResult.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }
}
