/*
 * Sends app analytics to AppMetrica through the AnalyticsProvider interface. init must run first:
 * it activates the SDK with values read from SettingsManager and turns on activity tracking. Every
 * method, init included, runs its body through ifEnabled, so no SDK call happens when the key
 * check fails. E-commerce events come from AppMetricaEventBuilder, and profile data from the
 * Mapper extensions.
 */
package com.mirevia.sushimarket.utils.analytics.appMetrica

import android.app.Application
import android.location.Location

import com.mirevia.sushimarket.core.schemas.Profile
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.utils.analytics.AnalyticsProvider
import com.mirevia.sushimarket.utils.analytics.events.AnalyticsEvent
import com.mirevia.sushimarket.utils.analytics.events.EcomAnalyticsEvent

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import timber.log.Timber

object AppMetricaProvider : AnalyticsProvider {
    private val releaseBuild = true
    /**
     * Evaluated once, when the object is first used; it checks a literal, so it cannot change at
     * runtime.
     */
    private val isEnable = "YOUR_APP_METRICA_API_KEY".isNotEmpty()

    override fun init(application: Application, settingsManager: SettingsManager) {
        ifEnabled {
            val firstRun = settingsManager.firstRun
            val currentUser = settingsManager.profile
            // A first run is reported as a fresh activation and later starts as an update; the
            // user ID is the profile phone, which is null when there is no profile or no phone.
            val appMetricaConfig = AppMetricaConfig
                .newConfigBuilder("YOUR_APP_METRICA_API_KEY")
                .handleFirstActivationAsUpdate(!firstRun)
                .withLocationTracking(true)
                .withCrashReporting(releaseBuild)
                .withUserProfileID(currentUser?.phone)
                .build()

            AppMetrica.activate(application, appMetricaConfig)
            AppMetrica.enableActivityAutoTracking(application)
        }
    }

    override fun setLocation(location: Location) = ifEnabled {
        AppMetrica.setLocation(location)
    }

    override fun updateUser(profile: Profile?) =
        ifEnabled {
            AppMetrica.setUserProfileID(profile?.phone)
            // The phone ID is set even when it is null, but the full profile attributes are
            // reported only for a non-null profile.
            profile?.toUserProfile()?.let { AppMetrica.reportUserProfile(it) }
        }

    override fun trackEcommerceEvent(event: EcomAnalyticsEvent) = ifEnabled {
        // The when is an expression, so it must cover every event subtype, and each new subtype
        // needs its own branch here.
        AppMetrica.reportECommerce(
            when (event) {
                is EcomAnalyticsEvent.BeginCheckout -> AppMetricaEventBuilder.beginCheckoutEvent(event.order)
                is EcomAnalyticsEvent.Purchase -> AppMetricaEventBuilder.purchaseEvent(event.orderId)
            }
        )
    }

    override fun trackAnalyticsEvent(event: AnalyticsEvent) = ifEnabled {
        Timber.d("name: ${event.name}, parameters: ${event.parameters}")
        AppMetrica.reportEvent(event.name, event.parameters)
    }

    private inline fun ifEnabled(block: () -> Unit) {
        if (isEnable) block()
    }
}
