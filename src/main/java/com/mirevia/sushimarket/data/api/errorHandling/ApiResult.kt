package com.mirevia.sushimarket.data.api.errorHandling

import com.google.gson.Gson
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.SentryHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Представляет результат запроса
 */
sealed class ApiResult<out T> {

    /**
     * Контейнер данных при успешном завершении запроса
     */
    class Success<T>(val data: T) : ApiResult<T>()

    /**
     * Контейнер данных при ошибке
     */
    class Error(val errorCode: HttpErrorCode, val error: ErrorResponse) : ApiResult<Nothing>() {

        inline fun <reified T : HttpErrorCode> isErrorType(): Boolean = errorCode is T

        val isClientError: Boolean
            get() = errorCode is HttpErrorCode.ClientError
        val isServerError: Boolean
            get() = errorCode is HttpErrorCode.ServerError
    }

    companion object {
        private val gson by lazy { Gson() }

        /**
         * Принимает [Response] на выполнение сетевого запроса.
         * Обрабатывает [Response] согласно статус коду (2xx/4xx/5xx).
         *
         * @param execute suspend-функция из API-клиента
         * @return [ApiResult.Success] или [ApiResult.Error]
         */
        suspend fun <T: Any> handleApiResponse(execute: suspend () -> Response<T>): ApiResult<T> {

            return try {

                // The request runs on the IO dispatcher, so callers need not switch threads.
                val response = withContext(Dispatchers.IO) { execute() }

                // A 2xx reply with no body, such as 204, becomes an Error, since Success needs
                // non-null data.
                if (response.isSuccessful && response.body() != null) {

                    Success(response.body() as T)

                } else {

                    val statusCodeId = response.code()
                    val errorCode = HttpErrorCode.from(statusCodeId)

                    // An error body that is missing or fails to parse becomes a message-less
                    // ErrorResponse instead of throwing.
                    val errorBody = runCatching {
                        gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                    }.getOrNull() ?: ErrorResponse("")

                    SentryHelper.sendServerError(statusCodeId, errorBody, response.raw().request)
                    Error(errorCode, errorBody)
                }

            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {

                // Any other thrown failure, including I/O errors from execute, is reported and becomes
                // Unknown with code -1.
                NetworkHelper.logNetworkError(e)
                SentryHelper.sendException(e)
                Error(HttpErrorCode.Unknown, ErrorResponse(""))
            }
        }
    }
}
