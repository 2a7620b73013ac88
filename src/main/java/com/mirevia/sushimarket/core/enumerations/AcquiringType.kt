/*
 * Converts a stored acquiring identifier string to an enum entry, falling back to NONE when
 * nothing matches.
 */
package com.mirevia.sushimarket.core.enumerations

enum class AcquiringType(val identifier: String) {
    NONE(""),
    YOOKASSA("yookassa"),
    SBER("sber"),
    SBER_NEW("sber_new"),
    ALFABANK("alfabank");

    companion object {
        @JvmStatic
        fun from(identifier: String?): AcquiringType {
            // The match is case-sensitive, so null or unknown text such as "Sber" yields NONE.
            return AcquiringType.entries.firstOrNull { it.identifier == identifier } ?: NONE
        }
    }
}
