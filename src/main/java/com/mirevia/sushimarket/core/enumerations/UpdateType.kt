package com.mirevia.sushimarket.core.enumerations

/**
 * IMMEDIATE and FLEXIBLE come from the server's "need_update"; the others from comparing versions.
 */
enum class UpdateType(val identifier: String) {
    IMMEDIATE("immediate"),
    FLEXIBLE("flexible"),
    REQUIRED("required"),
    NOT_REQUIRED("not_required"),
    NOTHING("");

    companion object {
        @JvmStatic
        fun from(identifier: String?): UpdateType = entries.firstOrNull { it.identifier == identifier } ?: NOTHING
    }
}
