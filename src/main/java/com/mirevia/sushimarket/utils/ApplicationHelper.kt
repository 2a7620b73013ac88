/*
 * Abstract base for an analytics and remote-config backend. Subclasses supply initialization,
 * fetching, custom keys, events and the typed config lookups. This class turns those lookups into
 * feature flags, so each flag's value depends on the subclass's getRemoteConfigBoolean or
 * getRemoteConfigString. defaultRemoteConfig is exposed to subclasses as fallback values.
 */
package com.mirevia.sushimarket.utils

import android.content.Context
import android.os.Bundle
import com.mirevia.sushimarket.presentation.resources.brand

abstract class ApplicationHelper {

    protected val defaultRemoteConfig: Map<String, Any> = mapOf(
        "log_network_errors" to true,
        "log_no_connection_errors" to false,
        "log_parsing_errors" to true,
        "log_common_errors" to true,
        "feature_captcha_prod" to true,
        "feature_captcha_test" to true,
        "feature_use_old_auth" to true
    )

    abstract fun initialize(context: Context)

    abstract fun initRemoteConfig()

    abstract fun fetchRemoteConfig()

    abstract fun setCustomKey(key: String, value: String)

    abstract fun getRemoteConfigBoolean(key: String): Boolean

    abstract fun getRemoteConfigString(key: String): String

    abstract fun sendEvent(name: String, bundle: Bundle)

    /**
     * Always false for other brands. For Sushi Market it is true only when feature_use_old_auth
     * reads false, so it stays off while the default of true applies.
     */
    val featureUseNewAuth: Boolean
        get() {
            val isSushiMarket = Companion.brand.isSushiMarket()
            return isSushiMarket && !getRemoteConfigBoolean("feature_use_old_auth")
        }

    fun isConfirmedByCall(): Boolean {
        return false
    }

    fun logPaymentErrors(): Boolean {
        return getRemoteConfigBoolean("log_payment_errors")
    }

    fun getFeatureRepeatOrder(): Boolean {
        return getRemoteConfigBoolean("feature_repeat_order_prod")
    }

    fun getFeatureActiveOrder(): Boolean {
        return getRemoteConfigBoolean("feature_active_order_prod")
    }

    /**
     * Reads only the prod captcha key. The feature_captcha_test default is not read anywhere here.
     */
    fun getFeatureCaptcha(): Boolean {
        return getRemoteConfigBoolean("feature_captcha_prod")
    }

    fun getSplashImageTag(): String {
        return getRemoteConfigString("splash_tag")
    }

    /**
     * The empty companion is the receiver for the imported brand extension, which
     * featureUseNewAuth reaches through Companion.
     */
    companion object
}
