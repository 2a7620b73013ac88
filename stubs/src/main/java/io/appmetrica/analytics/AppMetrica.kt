// Stand-in for io.appmetrica.analytics.AppMetrica and AppMetricaConfig (AppMetrica SDK, not
// served). There is no analytics server here: reported events and profiles are kept in memory, in order.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import android.location.Location
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.profile.UserProfile
import java.util.Collections

class AppMetricaConfig private constructor(val apiKey: String, val userProfileID: String?) {

    class Builder internal constructor(private val apiKey: String) {
        private var userProfileID: String? = null

        /**
         * These three settings are dropped and build() keeps only the API key and profile ID,
         * while the SDK's config carries them and acts on them, such as tracking location and
         * sending crash reports.
         */
        fun handleFirstActivationAsUpdate(value: Boolean) = this
        fun withLocationTracking(enabled: Boolean) = this
        fun withCrashReporting(enabled: Boolean) = this
        fun withUserProfileID(id: String?) = apply { userProfileID = id }
        fun build() = AppMetricaConfig(apiKey, userProfileID)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object AppMetrica {

    /** Reported events, oldest first: name and attributes. */
    @JvmStatic
    val reportedEvents: MutableList<Pair<String, Map<String, Any?>?>> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    val reportedProfiles: MutableList<UserProfile> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    var currentUserProfileID: String? = null
        private set

    @JvmStatic
    var lastLocation: Location? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        // Only the profile ID is taken and nothing is sent, while the SDK starts reporting on
        // activate.
        currentUserProfileID = config.userProfileID
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {}

    @JvmStatic
    fun setLocation(location: Location?) {
        lastLocation = location
    }

    @JvmStatic
    fun setUserProfileID(id: String?) {
        currentUserProfileID = id
    }

    @JvmStatic
    fun reportUserProfile(profile: UserProfile) {
        reportedProfiles += profile
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        reportedEvents += eventName to attributes
    }

    @JvmStatic
    val reportedECommerce: MutableList<ECommerceEvent> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun reportECommerce(event: ECommerceEvent) {
        reportedECommerce += event
    }
}
