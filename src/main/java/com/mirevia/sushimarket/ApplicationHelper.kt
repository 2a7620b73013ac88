/*
 * Wraps Firebase Remote Config and Crashlytics for the app. initialize applies settings and the
 * in-app defaults, then starts one fetch whose values are activated only if it succeeds. The
 * getters read string keys from whatever values are active at that moment, so calls made before
 * activation see the defaults. The error helpers push custom keys and exceptions to Crashlytics,
 * and the payment variants first set the Sentry user from the profile.
 */
package com.mirevia.sushimarket

import android.content.Context
import android.os.Bundle
import com.mirevia.sushimarket.core.schemas.Profile
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirevia.sushimarket.utils.SentryHelper
import io.sentry.protocol.Request

class ApplicationHelper {

    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private val crashlytics = FirebaseCrashlytics.getInstance()

    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
        initRemoteConfig()
        fetchRemoteConfig()
    }

    fun getVersion() = firebaseRemoteConfig.getString("android_version_prod")

    /**
     * Hard-wired to false; it reads no config key.
     */
    fun isConfirmedByCall() = false

    fun getSplashImageTag() = firebaseRemoteConfig.getString("splash_tag")

    /**
     * Parses the hide_invite_friend value as a JSON string array and lowercases each entry, e.g.
     * ["RU","Kz"] becomes ["ru","kz"]. Any value that fails to parse, including an unset one, is
     * caught and gives a one-element list holding an empty string.
     */
    fun countriesNotAvailableForInviteFriend(): List<String> {
        val countries = firebaseRemoteConfig.getString("hide_invite_friend")
        return try {
            Gson().fromJson<List<String>>(countries, object :
                TypeToken<List<String>>() {}.type).map { it.lowercase() }
        } catch (e: Exception) {
            listOf("")
        }
    }

    fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    fun recordException(message: String) {
        crashlytics.recordException(Exception(message))
    }

    /**
     * A payment call the server refused: its message, with the client and the call it answers.
     */
    fun recordPaymentError(message: String?, profile: Profile?, request: Request) {
        SentryHelper.setUser(profile)
        // url is nullable, so an absent URL is stored as an empty string. The key is overwritten
        // on each payment error, so a report carries the URL of the latest call.
        crashlytics.setCustomKey("payment_request", request.url ?: "")
        crashlytics.recordException(Exception("Payment error: $message"))
    }

    /**
     * A payment call that failed before the server answered.
     */
    fun recordPaymentError(error: Throwable, profile: Profile?, request: Request) {
        SentryHelper.setUser(profile)
        crashlytics.setCustomKey("payment_request", request.url ?: "")
        crashlytics.recordException(error)
    }

    /**
     * Analytics events go nowhere, as in the current ExtendedApplicationHelper.
     */
    fun sendEvent(name: String, bundle: Bundle) = Unit

    private fun initRemoteConfig() {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        firebaseRemoteConfig.apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    private fun fetchRemoteConfig() {
        // A zero interval asks for fresh values instead of cached ones. Activation runs only on
        // success, so a failed fetch leaves the defaults or earlier activated values in use.
        firebaseRemoteConfig.fetch(0).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                firebaseRemoteConfig.activate()
            }
        }
    }
}
