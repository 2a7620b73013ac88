/*
 * Shared push handling for a Service. Subclasses decode incoming messages and pass a JSON string
 * to parsePayloadJson. That method parses it, posts EventBus events, shows a system notification
 * and confirms delivery to the server. Dependencies are field-injected in init, before any method
 * can use them. Token refreshes go through PushTokenHelper, and confirmations run on a
 * helper-owned IO coroutine scope.
 */
package com.mirevia.sushimarket.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.NotificationPayload
import com.mirevia.sushimarket.core.schemas.requests.ConfirmPushRequest
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.events.GotNewNotificationEvent
import com.mirevia.sushimarket.events.ShowPopUpNotificationEvent
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.screens.PushDeeplinkActivity
import com.mirevia.sushimarket.utils.push.RemoteMessageWrapper
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

abstract class CloudMessagingHelper(private val service: Service) {

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var settingsManager: SettingsManager

    /**
     * This scope is not tied to the service lifecycle. The confirm call is launched and its result
     * is not read.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        // Fills the lateinit fields. Reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        App.component.inject(this)
    }

    abstract fun handleServerMessage(wrapper: RemoteMessageWrapper)

    abstract fun handleMessage(wrapper: RemoteMessageWrapper)

    fun setDeviceInfo() {
        PushTokenHelper.setDeviceInfo(service, settingsManager, serverApiService)
    }

    /**
     * Null or empty input is ignored. The string is parsed twice: Gson builds the typed payload,
     * and JSONObject is used to probe optional keys. Only Gson's JsonParseException is caught and
     * logged.
     */
    protected fun parsePayloadJson(payloadJson: String?) {
        if (payloadJson.isNullOrEmpty()) {
            return
        }

        try {
            val payload = gson.fromJson(payloadJson, NotificationPayload::class.java)
            val jsonObject = JSONObject(payloadJson)

            if (payload != null) {
                // The new-notification event is posted before the notification is built. The
                // pop-up event follows only when the image URL key is present, whatever its value.
                EventBus.getDefault().post(GotNewNotificationEvent())
                sendNotification(
                    payload,
                    if (jsonObject.has(PUSH_CREATED)) jsonObject.getString(PUSH_CREATED) else null
                )

                if (jsonObject.has(NOTIFICATION_IMAGE_URL)) {
                    EventBus.getDefault().post(ShowPopUpNotificationEvent())
                }
            }

            // Confirmation is independent of the payload result. A present but empty id is
            // skipped.
            if (jsonObject.has(PUSH_ID)) {
                val id = jsonObject.getString(PUSH_ID)
                if (!TextUtils.isEmpty(id)) {
                    confirmPush(id)
                }
            }
        } catch (e: JsonParseException) {
            NetworkHelper.logParsingError(e, this::class.java.simpleName)
            e.printStackTrace()
        }
    }

    /**
     * Every call posts with notification id 0 and pending-intent request code 0. A new push
     * therefore replaces the previous notification, and FLAG_UPDATE_CURRENT makes the intent carry
     * the latest extras.
     */
    private fun sendNotification(payload: NotificationPayload, pushCreated: String?) {
        val intent = Intent(service, PushDeeplinkActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.action = "com.mirevia.sushimarket.ACTION_OPEN_WITH_PUSH"
        // The cast throws ClassCastException at runtime unless NotificationPayload implements
        // Serializable.
        intent.putExtra(PAYLOAD, payload as Serializable)
        intent.putExtra(PUSH_CREATED, pushCreated)

        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE)
        // If the system service is not a NotificationManager, nothing is shown.
        if (notificationManager is NotificationManager) {
            // Channels exist only on API 26 and above. Re-creating a channel with the same id on
            // each push keeps the user's existing settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )

                with(channel) {
                    description = NOTIFICATION_CHANNEL_DESCRIPTION
                    enableLights(true)
                    lightColor = ContextCompat.getColor(service, R.color.black)
                    // Wait 0 ms, vibrate 1000 ms, pause 500 ms, then vibrate 1000 ms.
                    vibrationPattern = longArrayOf(0L, 1000L, 500L, 1000L)
                    enableVibration(true)
                }

                notificationManager.createNotificationChannel(channel)
            }

            // FLAG_IMMUTABLE is required when targeting API 31 and above. FLAG_ONE_SHOT lets the
            // intent be sent only once.
            val pendingIntent = PendingIntent.getActivity(
                service,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // On API 26 and above the channel's importance governs. setPriority only affects older
            // versions.
            val notificationBuilder = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(payload.title)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        service.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setSmallIcon(R.mipmap.ic_notify)
                .setStyle(NotificationCompat.BigTextStyle().bigText(payload.body))
                .setContentText(payload.body)
                .setAutoCancel(true)
                .setSound(defaultUri)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent)

            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    /**
     * Only authorized users confirm, using their current session. For other users the push is
     * never confirmed.
     */
    private fun confirmPush(pushId: String) {
        if (settingsManager.isAuthorized) {
            val confirmRequest = ConfirmPushRequest().apply {
                session = settingsManager.session
                this.pushId = pushId
            }

            scope.launch {
                serverApiService.confirmPush(confirmRequest)
            }
        }
    }

    companion object PushConst {
        /**
         * Yields "Sushimarket", so the channel id is sushimarket_channel_id and the channel name
         * is "Sushimarket channel".
         */
        private val brand = "sushimarket".replaceFirstChar(Char::titlecaseChar)
        private val NOTIFICATION_CHANNEL_ID = "${brand.lowercase()}_channel_id"
        private val NOTIFICATION_CHANNEL_NAME = "$brand channel"
        private val NOTIFICATION_CHANNEL_DESCRIPTION = "$brand channel notifications"

        /**
         * PAYLOAD and PUSH_CREATED name intent extras. PUSH_CREATED, PUSH_ID and
         * NOTIFICATION_IMAGE_URL are also keys looked up in the payload JSON.
         */
        const val PAYLOAD = "payload"
        const val PUSH_CREATED = "pushCreated"
        const val PUSH_ID = "pushId"
        const val NOTIFICATION_IMAGE_URL = "notificationImageUrl"
    }
}
