package com.garnolio.fj.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garnolio.fj.data.exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs requests on the main thread in its own scope, which ends with the view model, and reports
 * their state, error messages and server errors.
 */
open class BaseViewModel : ViewModel() {

    val errorState = MutableLiveData<String>()
    val loadingState = MutableLiveData<LoadingState>()
    val apiException = MutableLiveData<ApiException>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Runs [request] on the main thread; a failure goes to [onError] as a message, and an
     * [ApiException] also to [apiException].
     */
    fun launchRequest(request: suspend () -> Unit, onError: (String) -> Unit) {
        launchIn(scope, request, onError)
    }

    private fun launchIn(scope: CoroutineScope, request: suspend () -> Unit, onError: (String) -> Unit) {
        scope.launch {
            loadingState.value = LoadingState.Loading
            try {
                request()
                loadingState.value = LoadingState.Success
            } catch (e: Throwable) {
                loadingState.value = LoadingState.Error
                onError(e.message ?: e.toString())
                if (e is ApiException) apiException.value = e
            }
        }
    }

    /** Runs [block] with the shared error handling: a failure message goes to errorState. */
    protected fun request(block: suspend () -> Unit) = launchRequest(request = block, onError = { errorState.value = it })

    /**
     * The same as [request], but run to its end even when the view model is cleared first, as for
     * the last report of a screen that is leaving.
     */
    protected fun requestToEnd(block: suspend () -> Unit) = launchIn(MainScope(), block) { errorState.value = it }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
