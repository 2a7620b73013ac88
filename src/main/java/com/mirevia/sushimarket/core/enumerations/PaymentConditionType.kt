/*
 * Parses payment condition strings and defaults unrecognized or null values to WAIT.
 */
package com.mirevia.sushimarket.core.enumerations

enum class PaymentConditionType(val identifier: String) {
    WAIT("wait"),
    PAID("paid"),
    CANCEL("cancel");

    companion object {
        @JvmStatic
        fun from(identifier: String?): PaymentConditionType {
            // The match is case-sensitive, so "PAID" falls back to WAIT.
            return values().firstOrNull { it.identifier == identifier } ?: WAIT
        }
    }
}
