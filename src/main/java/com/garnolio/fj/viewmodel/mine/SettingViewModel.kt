/*
 * Fetches one page of equities from MemberRepository on request and publishes it in
 * equitiesListResult, with errors going to errorState.
 */
package com.garnolio.fj.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.common.base.BaseViewModel
import com.garnolio.fj.data.model.remote.EquitiesListData
import com.garnolio.fj.data.repository.MemberRepository

class SettingViewModel : BaseViewModel() {
    private val memberRepository by lazy { MemberRepository() }
    val equitiesListResult = MutableLiveData<List<EquitiesListData>>()

    /**
     * pageNo and pageSize are passed through unchecked, and each page replaces the previous value
     * rather than being appended, so a caller that pages must collect the lists itself.
     */
    fun equitiesList(pageNo: Int, pageSize: Int) {
        launchRequest(
            request = {
                val result = memberRepository.equitiesList(pageNo, pageSize)
                equitiesListResult.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }
}
