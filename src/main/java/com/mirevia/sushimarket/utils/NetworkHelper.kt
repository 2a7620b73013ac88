package com.mirevia.sushimarket.utils

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.data.api.ServerResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import timber.log.Timber

object NetworkHelper {

    private const val TAG = "NetworkHelper"

    /**
     * A response counts only when its status is ok.
     */
    @JvmStatic
    fun isResponseValid(response: ServerResponse<*>?): Boolean =
        response?.status?.isOk == true

    /**
     * The server's message, as NetworkResult errors show it: an empty message, and any INTERNAL
     * error, give the error type's default text.
     */
    @JvmStatic
    fun getErrorMessage(response: ServerResponse<*>?): String {
        val status = response?.status
        val type = status?.error ?: NetworkErrorType.UNKNOWN
        val message = status?.message
        return if (message.isNullOrEmpty() || type == NetworkErrorType.INTERNAL) {
            App.getComponent().provideContext().getString(type.defaultMessageId)
        } else {
            message
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logNetworkError(throwable: Throwable, tag: String = TAG) {
        Timber.tag(tag).e(throwable, "Network error")
    }

    @JvmStatic
    fun logParsingError(throwable: Throwable, tag: String) {
        Timber.tag(tag).e(throwable, "Parsing error")
    }
}
