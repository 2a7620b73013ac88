/*
 * Maps a notification message type string to an entry, and returns null instead of a default when
 * no entry matches.
 */
package com.mirevia.sushimarket.core.enumerations

enum class NotificationMessageType(val identifier: String) {
    NONE(""),
    ADMIN("admin"),
    SUPPLIER("supplier"),
    ORDER("order"),
    GIFT_ADDED("giftAdded"),
    GIFT_ARCHIVED("giftArchived"),
    GIFT_EXPIRATION("giftExpiration"),
    REQUEST_FEEDBACK("requestFeedback"),
    SCREEN("screen");

    companion object {
        @JvmStatic
        fun from(identifier: String?): NotificationMessageType? {
            // The match is case-sensitive, so "Order" or null returns null, and every caller must
            // handle that null.
            return entries.firstOrNull { it.identifier == identifier }
        }
    }

}
