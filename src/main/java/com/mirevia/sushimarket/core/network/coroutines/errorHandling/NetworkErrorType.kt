/*
 * Translates the error identifier sent by the server into an enum value and gives each value a
 * localized default message. from() performs the lookup, and getDefaultErrorMessage turns the
 * result into text for the user.
 */
package com.mirevia.sushimarket.core.network.coroutines.errorHandling

import android.content.Context

import com.mirevia.sushimarket.R

enum class NetworkErrorType(val identifier: String) {
    INTERNAL("internal"),
    INVALID_USER("invalid_user"),
    INVALID_PARAMETER("invalid_parameter"),
    ALREADY_EXISTS("already_exists"),
    NOT_FOUND("not_found"),
    OBJECT_IS_USED("object_is_used"),
    INVALID_SESSION("invalid_session"),
    EXPIRED("expired"),
    SUPPLIER_ERROR("supplier_error"),
    ORDER_NOT_ALLOWED("order_not_allowed"),
    UNSUCCESSFUL_PAYMENT("unsuccessful_payment"),

    UNKNOWN("");

    companion object {
        @JvmStatic
        fun from(identifier: String?): NetworkErrorType {
            // Uses a case-sensitive exact match: "not_found" gives NOT_FOUND, while "NOT_FOUND",
            // null or any new identifier gives UNKNOWN.
            return values().firstOrNull { it.identifier == identifier } ?: UNKNOWN
        }
    }

    /**
     * The when is an expression over the enum, so it must be exhaustive; adding a constant fails
     * to compile until a branch is added here.
     */
    fun getDefaultErrorMessage(context: Context) = when (this) {
        INTERNAL -> context.getString(R.string.server_internal)
        INVALID_USER -> context.getString(R.string.server_invalid_user)
        INVALID_PARAMETER -> context.getString(R.string.server_invalid_parameter)
        ALREADY_EXISTS -> context.getString(R.string.server_already_exists)
        NOT_FOUND -> context.getString(R.string.server_not_found)
        OBJECT_IS_USED -> context.getString(R.string.server_object_is_used)
        INVALID_SESSION -> context.getString(R.string.server_invalid_session)
        EXPIRED -> context.getString(R.string.server_expired)
        SUPPLIER_ERROR -> context.getString(R.string.supplier_error)

        // These two share the generic internal-error text. UNKNOWN shows the no-connection message
        // because NetworkResult uses UNKNOWN for every thrown exception.
        ORDER_NOT_ALLOWED -> context.getString(R.string.server_internal)
        UNSUCCESSFUL_PAYMENT -> context.getString(R.string.server_internal)
        UNKNOWN -> context.getString(R.string.server_no_connection)
    }

}
