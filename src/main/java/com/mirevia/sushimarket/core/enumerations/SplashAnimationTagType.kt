package com.mirevia.sushimarket.core.enumerations

/**
 * Splash animation chosen by the remote config key "splash_tag".
 */
enum class SplashAnimationTagType(val identifier: String) {
    NONE(""),
    NEW_YEAR("new_year");

    companion object {
        @JvmStatic
        fun from(identifier: String?): SplashAnimationTagType = entries.firstOrNull { it.identifier == identifier } ?: NONE
    }
}
