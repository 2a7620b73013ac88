/*
 * Runs a Retrofit call and turns its outcome into a sealed result: Success carries the payload
 * taken from the ServerResponse envelope, and Error carries a NetworkErrorType plus an optional
 * message. handleApiResponse is the single entry point. It sends server-reported failures to
 * SentryHelper unless their type is in ignoredErrors. Transport failures, unsuccessful HTTP
 * responses and parsing failures become UNKNOWN.
 */
package com.mirevia.sushimarket.data.api.errorHandling

import com.mirevia.sushimarket.data.api.ServerResponse
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.SentryHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

sealed class NetworkResult<out T> {
    class Success<out T : Any>(val data: T) : NetworkResult<T>()

    class Error<out T>(
        val type: NetworkErrorType,
        val message: String?
    ) : NetworkResult<T>()

    companion object {
        // Errors listed in ignoredErrors are not reported to Sentry
        @JvmStatic
        suspend fun <T : Any, SR : ServerResponse<T>> handleApiResponse(
            ignoredErrors: List<NetworkErrorType> = emptyList(),
            execute: suspend () -> Response<SR>
        ): NetworkResult<T> = try {
            // The call runs on the IO dispatcher and resumes in the caller's context, so callers
            // may invoke this from the main thread.
            val response = withContext(Dispatchers.IO) { execute() }
            val body = response.body()

            if (response.isSuccessful && body != null) {
                when {
                    // Both conditions are required. An OK status with a null result falls through
                    // to the error branch and is reported with whatever status.error holds.
                    body.status.isOk && body.result != null -> {
                        Success(body.result)
                    }

                    else -> {
                        val status = body.status

                        if (!ignoredErrors.contains(status.error)) {
                            SentryHelper.sendServerError(
                                errorType = status.error,
                                message = status.message,
                                request = response.raw().request
                            )
                        }

                        Error(status.error, status.message)
                    }
                }
            } else {
                Error(NetworkErrorType.UNKNOWN, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other throwable from the call, the body parsing or the Sentry reporting ends up
            // here as UNKNOWN.
            NetworkHelper.logNetworkError(e)
            Error(NetworkErrorType.UNKNOWN, null)
        }
    }
}
