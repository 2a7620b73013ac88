package com.mirevia.sushimarket.utils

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
     * The message the server put in the response's status; empty when it sent none.
     */
    @JvmStatic
    fun getErrorMessage(response: ServerResponse<*>?): String =
        response?.status?.message.orEmpty()

    /**
     * The server refused the order itself (not allowed now, or the store can't take it); its
     * message is meant for the user.
     */
    @JvmStatic
    fun isOrderError(response: ServerResponse<*>?): Boolean =
        response?.status?.error.let { it == NetworkErrorType.ORDER_NOT_ALLOWED || it == NetworkErrorType.SUPPLIER_ERROR }

    /**
     * The store can't take the order; its message is meant for the user.
     */
    @JvmStatic
    fun isSupplierError(response: ServerResponse<*>?): Boolean =
        response?.status?.error == NetworkErrorType.SUPPLIER_ERROR

    /**
     * The payment did not go through; its message is meant for the user.
     */
    @JvmStatic
    fun isPaymentError(response: ServerResponse<*>?): Boolean =
        response?.status?.error == NetworkErrorType.UNSUCCESSFUL_PAYMENT

    /**
     * The app's own message for the error the server reported, as a string resource.
     */
    @JvmStatic
    fun getErrorMessageId(response: ServerResponse<*>?): Int =
        response?.status?.error?.defaultMessageId ?: NetworkErrorType.INTERNAL.defaultMessageId

    @JvmStatic
    @JvmOverloads
    fun logNetworkError(throwable: Throwable, tag: String = TAG) {
        Timber.tag(tag).e(throwable, "Network error")
    }

    @JvmStatic
    fun logCommonError(throwable: Throwable, tag: String) {
        Timber.tag(tag).e(throwable, "Error")
    }

    @JvmStatic
    fun logParsingError(throwable: Throwable, tag: String) {
        Timber.tag(tag).e(throwable, "Parsing error")
    }
}
