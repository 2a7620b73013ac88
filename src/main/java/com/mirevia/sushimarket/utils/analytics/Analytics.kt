/*
 * Forwards every call unchanged to each provider in a fixed list, which holds only
 * AppMetricaProvider, so the rest of the app reports through one entry point. Providers receive
 * each call in list order.
 */
package com.mirevia.sushimarket.utils.analytics

import android.app.Application
import android.location.Location
import com.mirevia.sushimarket.core.schemas.Profile
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.utils.analytics.appMetrica.AppMetricaProvider
import com.mirevia.sushimarket.utils.analytics.events.AnalyticsEvent
import com.mirevia.sushimarket.utils.analytics.events.EcomAnalyticsEvent

object Analytics {

    /**
     * A class implementing AnalyticsProvider that is added here receives every call below.
     */
    private val providers: List<AnalyticsProvider> = listOf(
            AppMetricaProvider
    )

    @JvmStatic
    fun init(application: Application, settingsManager: SettingsManager) {
        providers.forEach {
            it.init(application, settingsManager)
        }
    }

    @JvmStatic
    fun setLocation(location: Location) {
        providers.forEach {
            it.setLocation(location)
        }
    }

    @JvmStatic
    fun trackEcommerceEvent(event: EcomAnalyticsEvent) {
        providers.forEach {
            it.trackEcommerceEvent(event)
        }
    }

    @JvmStatic
    fun trackAnalyticsEvent(event: AnalyticsEvent) {
        providers.forEach {
            it.trackAnalyticsEvent(event)
        }
    }

    @JvmStatic
    fun updateUser(profile: Profile?) {
        // A null profile is passed on as it is.
        providers.forEach {
            it.updateUser(profile)
        }
    }
}
