package com.mirevia.sushimarket.utils

import android.content.Context
import com.mirevia.sushimarket.core.schemas.Profile
import com.mirevia.sushimarket.data.api.errorHandling.ErrorResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import com.mirevia.sushimarket.managers.SettingsManager
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User
import okhttp3.Request

/**
 * Crash and server-error reporting through Sentry.
 */
object SentryHelper {

    @JvmStatic
    fun init(context: Context, settingsManager: SettingsManager) {
        SentryAndroid.init(context) { options ->
            // The DSN is read from the manifest (io.sentry.dsn); without one Sentry stays off.
            if (options.dsn == null) options.dsn = ""
            options.release = "8.28.2"
            options.environment = "release"
            options.sampleRate = 1.0
            options.maxBreadcrumbs = 100
            options.tracesSampleRate = 0.1
            // The profile is read when an event is sent, so the user is the current one.
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                settingsManager.profile?.let { event.user = toUser(it) }
                event
            }
        }
    }

    @JvmStatic
    fun setUser(profile: Profile?) {
        Sentry.setUser(profile?.let { toUser(it) })
    }

    fun sendServerError(errorType: NetworkErrorType, message: String?, request: Request) {
        capture("Server error ${errorType.identifier}: $message", request)
    }

    fun sendServerError(statusCode: Int, errorBody: ErrorResponse, request: Request) {
        capture("Server error $statusCode: ${errorBody.message}", request)
    }

    fun sendException(e: Throwable) {
        Sentry.captureException(e)
    }

    private fun capture(message: String, request: Request) {
        Sentry.captureMessage(message, SentryLevel.ERROR) { scope ->
            scope.request = io.sentry.protocol.Request().apply {
                url = request.url.toString()
                method = request.method
            }
        }
    }

    /**
     * The request a payment call sent, for attaching to a payment error: its address and body.
     */
    @JvmStatic
    fun getRequest(url: String, body: Any?): io.sentry.protocol.Request =
        io.sentry.protocol.Request().apply {
            this.url = url
            method = "POST"
            data = body
        }

    private fun toUser(profile: Profile) = User().apply { id = profile.phone }
}
