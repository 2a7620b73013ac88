/*
 * Feeds push messages built with RemoteMessage.Builder straight to
 * CloudMessagingService.onMessageReceived, then reads the notification manager's shadow. The
 * notification's title and text come from the payload. Its content intent carries the action
 * ACTION_OPEN_WITH_PUSH and the parsed NotificationPayload as the "payload" extra. Two pushes
 * before a tap leave one notification that shows and carries the second. A message without a
 * "payload" key posts nothing.
 */
package com.mirevia.sushimarket.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.huawei.hms.push.RemoteMessage
import com.mirevia.sushimarket.core.enumerations.NotificationMessageType
import com.mirevia.sushimarket.core.schemas.NotificationPayload
import com.mirevia.sushimarket.presentation.screens.PushDeeplinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push message with a payload becomes a notification; tapping it opens PushDeeplinkActivity with
 * the payload, which routes to the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
class CloudMessagingServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun payloadBecomesNotificationThatOpensPushDeeplink() {
        // setupService creates the service and runs its onCreate before any message is delivered.
        val service = Robolectric.setupService(CloudMessagingService::class.java)
        // The type "order" in this JSON is expected back as NotificationMessageType.ORDER.
        val payload = """{"type":"order","supplierOrderId":"A-42","title":"Заказ готов","body":"Заберите заказ"}"""

        service.onMessageReceived(RemoteMessage.Builder("app").addData("payload", payload).build())

        val manager = context.getSystemService(NotificationManager::class.java)
        // single() fails on zero or several notifications, not only on wrong content.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Заказ готов", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Заберите заказ", notification.extras.getString(Notification.EXTRA_TEXT))

        // The shadow gives back the Intent the PendingIntent was made from, which is what a tap
        // would send.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushDeeplinkActivity::class.java.name, tap.component?.className)
        assertEquals("com.mirevia.sushimarket.ACTION_OPEN_WITH_PUSH", tap.action)
        // The payload travels as a Serializable extra, hence the cast.
        val carried = tap.getSerializableExtra("payload") as NotificationPayload
        assertEquals(NotificationMessageType.ORDER, carried.type)
        assertEquals("A-42", carried.supplierOrderId)
    }

    @Test
    fun aSecondPushBeforeAnyTapOpensWhatItShows() {
        val service = Robolectric.setupService(CloudMessagingService::class.java)
        val first = """{"type":"order","supplierOrderId":"A-42","title":"Заказ готов","body":"Заберите заказ"}"""
        val second = """{"type":"requestFeedback","supplierOrderId":"B-7","title":"Оцените заказ","body":"Как вам заказ?"}"""

        service.onMessageReceived(RemoteMessage.Builder("app").addData("payload", first).build())
        service.onMessageReceived(RemoteMessage.Builder("app").addData("payload", second).build())

        val manager = context.getSystemService(NotificationManager::class.java)
        // One notification after two pushes means the second replaced the first instead of adding
        // another.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Оцените заказ", notification.extras.getString(Notification.EXTRA_TITLE))
        // A tap must open what the notification now shows, the feedback request, not the earlier
        // order.
        val carried = shadowOf(notification.contentIntent).savedIntent.getSerializableExtra("payload") as NotificationPayload
        assertEquals(NotificationMessageType.REQUEST_FEEDBACK, carried.type)
        assertEquals("B-7", carried.supplierOrderId)
    }

    @Test
    fun messageWithoutPayloadShowsNothing() {
        val service = Robolectric.setupService(CloudMessagingService::class.java)

        // Data under any key other than "payload" must not be shown.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("other", "x").build())

        val manager = context.getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
