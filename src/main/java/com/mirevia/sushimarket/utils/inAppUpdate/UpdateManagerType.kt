package com.mirevia.sushimarket.utils.inAppUpdate

/**
 * The two update modes. The manager stays FLEXIBLE until mode() sets IMMEDIATE.
 */
enum class UpdateManagerType {
    FLEXIBLE, IMMEDIATE,
}
