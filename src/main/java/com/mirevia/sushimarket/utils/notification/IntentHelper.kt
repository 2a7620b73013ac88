/*
 * Turns a notification payload into a started screen: NotificationResolver picks a destination or
 * the fallback, and the target activity is launched along with its parent stack. A payload that
 * resolves to the fallback opens the menu with the banner flag forced on.
 */
package com.mirevia.sushimarket.utils.notification

import android.app.Activity
import androidx.core.app.TaskStackBuilder
import com.mirevia.sushimarket.core.schemas.NotificationPayload

object IntentHelper {

    @JvmStatic
    fun handleNotificationPayload(activity: Activity, payload: NotificationPayload?, canShowBanner: Boolean) {
        when (val resolution = NotificationResolver.resolve(payload, canShowBanner)) {
            is NotificationResolution.OpenMenuFallback -> {
                activity.startActivity(NotificationDestination.OpenMenu(), canShowBanner = true)
            }

            is NotificationResolution.Open -> {
                activity.startActivity(resolution.destination, resolution.canShowBanner)
            }
        }
    }

    private fun Activity.startActivity(
        destination: NotificationDestination,
        canShowBanner: Boolean
    ) {
        // The isFromPush extra carries canShowBanner to the opened screen.
        val intent = destination.getIntent(this)
            .putExtra("isFromPush", canShowBanner)

        // addNextIntentWithParentStack adds the manifest-declared parents, so Back from the opened
        // screen walks up through them instead of leaving the app.
        TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(intent)
            .startActivities()
    }
}
