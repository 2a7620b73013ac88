/*
 * Declares the calls that Analytics forwards to each analytics backend: setup with the application
 * and settings, the device location, e-commerce and general events, and the current user profile,
 * which may be null.
 */
package com.mirevia.sushimarket.utils.analytics

import android.app.Application
import android.location.Location
import com.mirevia.sushimarket.core.schemas.Profile
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.utils.analytics.events.AnalyticsEvent
import com.mirevia.sushimarket.utils.analytics.events.EcomAnalyticsEvent

interface AnalyticsProvider {
    fun init(application: Application, settingsManager: SettingsManager)
    fun setLocation(location: Location)
    fun trackEcommerceEvent(event: EcomAnalyticsEvent)
    fun trackAnalyticsEvent(event: AnalyticsEvent)
    fun updateUser(profile: Profile?)
}
