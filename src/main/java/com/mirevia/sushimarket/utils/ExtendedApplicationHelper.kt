/*
 * Backs ApplicationHelper with Firebase. initialize starts the Firebase app, takes the Remote
 * Config and Crashlytics instances, sets defaults and starts a fetch. It must run first, because
 * every other override reads the lateinit fields it sets.
 */
package com.mirevia.sushimarket.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * ApplicationHelper over Firebase Remote Config and Crashlytics.
 */
class ExtendedApplicationHelper : ApplicationHelper() {

    /**
     * Set only in initialize; reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    private lateinit var crashlytics: FirebaseCrashlytics

    override fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        crashlytics = FirebaseCrashlytics.getInstance()
        initRemoteConfig()
        fetchRemoteConfig()
    }

    override fun initRemoteConfig() {
        // The defaults answer until a fetch succeeds and is activated.
        firebaseRemoteConfig.setDefaultsAsync(defaultRemoteConfig)
    }

    override fun fetchRemoteConfig() {
        // A minimum fetch interval of 0 asks the server for fresh values on every call instead of
        // cached ones.
        firebaseRemoteConfig.fetch(0).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Activating makes the fetched values visible to the getters. After a failed fetch
                // they keep the defaults or the last activated values.
                firebaseRemoteConfig.activate()
            }
        }
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    /**
     * For a key with neither a default nor a fetched value, Remote Config returns its static
     * default: false here, an empty string below.
     */
    override fun getRemoteConfigBoolean(key: String): Boolean = firebaseRemoteConfig.getBoolean(key)

    override fun getRemoteConfigString(key: String): String = firebaseRemoteConfig.getString(key)

    // This flavor has no Firebase Analytics; app events go through utils/analytics/Analytics.
    override fun sendEvent(name: String, bundle: Bundle) = Unit
}
