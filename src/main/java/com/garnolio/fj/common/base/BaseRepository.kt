package com.garnolio.fj.common.base

import com.garnolio.fj.data.exception.ApiException
import com.garnolio.fj.data.model.remote.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Moves calls to the IO dispatcher and turns an answer into its data or an [ApiException].
 */
open class BaseRepository {

    suspend fun <T> requestIO(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    fun <T> handleResult(response: Response<T>): Response<T> = response

    /**
     * Returns the data of a successful answer (HTTP 2xx, business code 200); throws otherwise.
     */
    fun <T> checkResponse(code: Int, message: String, body: BaseResponse<T>?): T {
        if (code !in 200..299 || body == null) throw ApiException(code, message)
        if (body.code != 200) throw ApiException(body.code, body.msg)
        return body.data ?: throw ApiException(body.code, body.msg)
    }
}
