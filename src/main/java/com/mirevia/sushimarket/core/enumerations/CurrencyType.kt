/*
 * Parses a currency code, ignoring case, into one of five currencies, or NONE when no code
 * matches.
 */
package com.mirevia.sushimarket.core.enumerations

enum class CurrencyType(val identifier: String) {
    RUB("RUB"),
    KZT("KZT"),
    BYN("BYN"),
    TRY("TRY"),
    UZS("UZS"),
    NONE("");

    companion object {
        @JvmStatic
        fun from(identifier: String?): CurrencyType {
            // "rub" yields RUB; null or an unlisted code yields NONE.
            return CurrencyType.entries.firstOrNull { it.identifier.equals(identifier,true) } ?: NONE
        }
    }
}
