/*
 * Reads and writes one SharedPreferences store by key, with the overload chosen by the type of the
 * default or value argument. Every write goes through edit() and apply(), so the change is visible
 * in memory at once and is written to disk in the background.
 */
package com.mirevia.sushimarket.managers

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Typed access to the app preferences. Objects are kept as Gson JSON strings.
 */
class SharedPreferencesManager(
    private val preferences: SharedPreferences,
    private val gson: Gson
) {

    fun get(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun get(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun get(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun <T> get(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    fun put(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun put(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /**
     * This overload takes anything that is not an Int, Boolean or String, and stores the object as
     * its Gson JSON text.
     */
    fun put(key: String, value: Any) = preferences.edit().putString(key, gson.toJson(value)).apply()

    fun delete(key: String) = preferences.edit().remove(key).apply()
}
