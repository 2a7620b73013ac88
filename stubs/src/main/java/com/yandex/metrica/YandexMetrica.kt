// Stand-in for com.yandex.metrica.YandexMetrica and YandexMetricaConfig (the old AppMetrica SDK,
// not served). There is no analytics server here: what the app reports is kept in memory, in order.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.profile.UserProfile
import java.util.Collections

class YandexMetricaConfig private constructor(val apiKey: String) {

    class Builder internal constructor(private val apiKey: String) {
        fun withLocationTracking(enabled: Boolean) = this
        fun handleFirstActivationAsUpdate(value: Boolean) = this
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object YandexMetrica {

    /** Everything reported, oldest first: event names (String), ECommerceEvent and UserProfile objects. */
    @JvmStatic
    val reported: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    var config: YandexMetricaConfig? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {}

    @JvmStatic
    fun reportEvent(eventName: String) {
        reported += eventName
    }

    @JvmStatic
    fun reportECommerce(event: ECommerceEvent) {
        reported += event
    }

    @JvmStatic
    fun reportUserProfile(profile: UserProfile) {
        reported += profile
    }
}
