package com.mirevia.sushimarket.core.enumerations

enum class PromoErrorType(val identifier: String) {
    ALREADY_EXISTS("already_exists"),

    // The server reports a bad code as "invalid_parameter".
    INVALID_PROMOCODE("invalid_parameter");

    companion object {
        @JvmStatic
        fun from(identifier: String?): PromoErrorType? = entries.firstOrNull { it.identifier == identifier }
    }
}
