/*
 * Turns a server error identifier string into an enum constant, and that constant into an Android
 * string resource to show the user. Lookup through from is exact and case-sensitive, and any
 * unmatched identifier yields UNKNOWN.
 */
package com.mirevia.sushimarket.data.api.errorHandling

import androidx.annotation.StringRes
import com.mirevia.sushimarket.R

enum class NetworkErrorType(val identifier: String) {

    INTERNAL("internal"),
    INVALID_USER("invalid_user"),
    INVALID_PARAMETER("invalid_parameter"),
    INVALID_ORDER_ITEMS("invalid_order_items"),
    ALREADY_EXISTS("already_exists"),
    NOT_FOUND("not_found"),
    OBJECT_IS_USED("object_is_used"),
    INVALID_SESSION("invalid_session"),
    EXPIRED("expired"),
    SUPPLIER_ERROR("supplier_error"),
    ORDER_NOT_ALLOWED("order_not_allowed"),
    UNSUCCESSFUL_PAYMENT("unsuccessful_payment"),

    BAD_REQUEST("bad_request"),

    UNKNOWN("");

    val defaultMessageId
        @StringRes get() = when (this) {

            INTERNAL -> R.string.server_internal
            INVALID_USER -> R.string.server_invalid_user
            INVALID_PARAMETER -> R.string.server_invalid_parameter
            INVALID_ORDER_ITEMS -> R.string.server_invalid_order_items
            ALREADY_EXISTS -> R.string.server_already_exists
            NOT_FOUND -> R.string.server_not_found
            OBJECT_IS_USED -> R.string.server_object_is_used

            INVALID_SESSION -> R.string.server_invalid_session
            EXPIRED -> R.string.server_expired

            SUPPLIER_ERROR -> R.string.supplier_error
            // Several constants share resources: ORDER_NOT_ALLOWED and UNSUCCESSFUL_PAYMENT show
            // the generic internal message, and BAD_REQUEST shows the same text as UNKNOWN.
            ORDER_NOT_ALLOWED -> R.string.server_internal
            UNSUCCESSFUL_PAYMENT -> R.string.server_internal

            BAD_REQUEST -> R.string.server_no_connection
            UNKNOWN -> R.string.server_no_connection
        }

    companion object {

        @JvmStatic
        fun from(identifier: String): NetworkErrorType {
            // Scans entries linearly and returns the first match; since identifiers are unique,
            // the order does not matter. Example: "expired" gives EXPIRED, while "Expired" gives
            // UNKNOWN.
            return entries.firstOrNull { it.identifier == identifier } ?: UNKNOWN
        }
    }
}
