// String values of the device-id library, in its own preferences file.
package tech.telvimex.deviceid

import android.content.Context

internal class SharedPreferencesManager(context: Context) {

    private val preferences = context.getSharedPreferences("tech.telvimex.deviceid", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
