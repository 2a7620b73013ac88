/*
 * Outcome of resolving a notification: open a destination with a banner flag, or fall back to the
 * menu.
 */
package com.mirevia.sushimarket.utils.notification

sealed class NotificationResolution {
    data class Open(
        val destination: NotificationDestination,
        val canShowBanner: Boolean
    ) : NotificationResolution()

    data object OpenMenuFallback : NotificationResolution()
}
