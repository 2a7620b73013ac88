/*
 * Turns one server call into either Success or Error. handleApiResponse runs the call on the IO
 * dispatcher and then unwraps the status and result of the ServerResponse. Any exception other
 * than cancellation becomes an UNKNOWN error.
 */
package com.mirevia.sushimarket.core.network.coroutines.errorHandling

import com.mirevia.sushimarket.data.api.ServerResponse
import com.mirevia.sushimarket.utils.NetworkHelper

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

sealed class NetworkResult<T> {

    class Success<T : Any>(val data: T) : NetworkResult<T>()

    class Error<T>(
        val type: NetworkErrorType,
        val message: String?
    ) : NetworkResult<T>()

    companion object {

        @JvmStatic
        suspend fun <T : Any, SR : ServerResponse<T>> handleApiResponse(
            execute: suspend () -> SR
        ): NetworkResult<T> =
            try {
                // Switching to Dispatchers.IO lets callers invoke this from the main thread.
                val response = withContext(Dispatchers.IO) { execute() }

                // An OK status with a null result still becomes an Error, typed from
                // status.errorStr.
                if (response.status.isOk && response.result != null) {
                    Success(response.result!!)
                } else {
                    Error(
                        NetworkErrorType.from(response.status.errorStr),
                        response.status.message
                    )
                }
            } catch (e: CancellationException) {
                // Coroutine cancellation must propagate rather than turn into an Error. This catch
                // has to come before the Throwable catch, or cancellation would be swallowed.
                throw e
            } catch (e: Throwable) {
                // Every other throwable, including HTTP and parsing failures, is logged and becomes
                // UNKNOWN with a null message.
                NetworkHelper.logNetworkError(e)
                Error(NetworkErrorType.UNKNOWN, null)
            }

    }
}
