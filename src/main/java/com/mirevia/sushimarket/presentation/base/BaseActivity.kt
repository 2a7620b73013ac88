/*
 * Base activity for the app's screens: it sets up dependency injection, screen analytics,
 * edge-to-edge layout, back handling and navigation without transitions, and it shows one server
 * notification as a dialog banner. While the activity is started it listens on the default
 * EventBus. A ShowPopUpNotificationEvent, or an intent extra isFromPush set to true, runs
 * getNotifications, which fetches new notifications and passes the first eligible one to
 * showGiftBanner. That method opens the dialog and at once asks the server to mark the message
 * read. The injected settingsManager supplies the authorization flag and the session used by both
 * requests.
 */
package com.mirevia.sushimarket.presentation.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCaller
import androidx.lifecycle.lifecycleScope
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.NotificationMessageType
import com.mirevia.sushimarket.core.extensions.currentLocale
import com.mirevia.sushimarket.core.extensions.setupEdgeToEdge
import com.mirevia.sushimarket.core.schemas.NotificationMessage
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsRequest
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadRequest
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.events.ShowPopUpNotificationEvent
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.utils.DateTimeFormatter.parseFromServer
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent
import com.mirevia.sushimarket.utils.notification.IntentHelper
import kotlinx.coroutines.launch
import moxy.MvpAppCompatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date
import javax.inject.Inject

abstract class BaseActivity : MvpAppCompatActivity {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    @Inject
    lateinit var serverApiService: ServerApiCoroutinesService

    @Inject
    lateinit var settingsManager: SettingsManager

    abstract val analyticsScreen: AnalyticsScreen?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields are filled before any
        // subclass code that follows its own super call.
        App.component.inject(this)

        // A null analyticsScreen sends no event; otherwise each onCreate sends one, so a recreated
        // activity is tracked again.
        analyticsScreen?.let {
            Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(screen = it))
        }

        super.onCreate(savedInstanceState)
        setupEdgeToEdge()
        // Back presses call the overridden finish, so the activity closes with no exit animation.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            },
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        // The check avoids a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A missing intent or missing extras count as false. While the flag stays true, every
        // onStart, including a return from another screen, fetches again.
        val isFromPush = intent?.extras?.getBoolean("isFromPush", false) ?: false
        if (isFromPush) getNotifications()
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart, so pop-up events arrive only while the
        // activity is started.
        EventBus.getDefault().unregister(this)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Passing 0, 0 turns off the transition for every start made through this method,
        // including startActivityWithException.
        overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * The conditions inside getNotifications still decide whether anything is shown for the event.
     */
    @Subscribe
    fun onShowPopUpNotification(event: ShowPopUpNotificationEvent) {
        getNotifications()
    }

    /**
     * When no app handles the intent, the not_support_your_device string is shown as a short toast
     * instead of the exception propagating.
     */
    fun startActivityWithException(intent: Intent?) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.not_support_your_device), Toast.LENGTH_SHORT).show()
        }
    }

    protected val activityResultCaller: ActivityResultCaller
        get() = this

    private fun getNotifications() {
        // Nothing is fetched for an unauthorized user, on any screen other than MenuActivity or
        // CartActivity, or while the activity is finishing.
        if (settingsManager.isAuthorized && isActivitySuitesForBannerAlert() && !isFinishing) {
            val session = settingsManager.session
            // Only the first page of at most 10 new notifications is requested, so an eligible
            // item beyond those 10 is never considered.
            val request =
                GetNotificationsRequest(session = session, limit = 10, offset = 0, onlyNew = true)
            // The request runs in lifecycleScope, so destroying the activity cancels it. Only
            // onSuccess is handled, so a failure shows nothing.
            lifecycleScope.launch {
                serverApiService.getNotifications(request).onSuccess { notificationsResponse ->
                    // Only the first suitable, not yet expired notification is shown
                    for (alertInfo in notificationsResponse.values) {
                        val localFormat = alertInfo.expiresAt.parseFromServer(currentLocale)
                        val typeSuites = alertInfo.payload?.type in listOf(
                            NotificationMessageType.GIFT_ADDED,
                            NotificationMessageType.ADMIN,
                            NotificationMessageType.SCREEN,
                        )
                        // A null parse result makes this false. The expiry must also be later than
                        // now: an expiresAt one minute in the past fails, and the loop moves to
                        // the next item.
                        val dateSuits = localFormat?.after(Date()) ?: false
                        if (typeSuites && dateSuits) {
                            showGiftBanner(alertInfo)
                            break
                        }
                    }
                }
            }

        }
    }

    /**
     * This compares exact runtime classes, so a subclass of MenuActivity or CartActivity returns
     * false.
     */
    private fun isActivitySuitesForBannerAlert(): Boolean {
        return this::class.java == MenuActivity::class.java ||
                this::class.java == CartActivity::class.java
    }

    private fun showGiftBanner(alertInfo: NotificationMessage) {
        val payload = alertInfo.payload
        // Each text falls back field by field. With notificationTitle empty and title "Sale", the
        // dialog title is "Sale"; with both null or empty, it is an empty string.
        val title = payload.notificationTitle.takeIf { !it.isNullOrEmpty() }
            ?: payload.title.takeIf { !it.isNullOrEmpty() }
            ?: ""
        val message = payload.notificationText.takeIf { !it.isNullOrEmpty() }
            ?: payload.body.takeIf { !it.isNullOrEmpty() }
            ?: ""
        // A null or empty button text falls back to the button_ok string.
        val buttonTitle = payload.notificationButtonText.takeIf { !it.isNullOrEmpty() }
            ?: getString(R.string.button_ok)
        val imageUrl = payload.notificationImageUrl
        // The positive button passes the payload, with this activity, to
        // IntentHelper.handleNotificationPayload.
        AlertDialogFactory.showAlertWithPhoto(
            context = this,
            title = title,
            message = message,
            photoUrl = imageUrl,
            button = DialogButton.Positive(
                name = buttonTitle,
                action = DialogButtonClick { IntentHelper.handleNotificationPayload(this, payload, false) },
            ),
        )
        // The read confirmation is sent as soon as the dialog is shown, not when its button is
        // pressed.
        confirmNotificationRead(alertInfo.created)
    }

    /**
     * The notification's created value is sent as both the start and the end of the range, and the
     * response is not checked.
     */
    private fun confirmNotificationRead(from: String) {
        lifecycleScope.launch {
            serverApiService.markMessagesAsRead(
                MarkMessagesAsReadRequest(
                    settingsManager.session,
                    startTime = from,
                    endTime = from,
                ),
            )
        }
    }
}
