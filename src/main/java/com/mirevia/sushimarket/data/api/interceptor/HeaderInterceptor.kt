/*
 * Adds a fixed set of headers to every outgoing OkHttp request before passing it down the chain.
 * These cover language, country, platform and app details, UTC and local timestamps, order and
 * device ids, and the session id when one exists. Values are read from SettingsManager,
 * CountrySingleton and DeviceUUID on each request, so changes there apply to the next call.
 */
package com.mirevia.sushimarket.data.api.interceptor

import android.os.Build
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.models.CountrySingleton
import com.mirevia.sushimarket.utils.DateTimeFormatter
import java.util.Date
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import tech.telvimex.deviceid.DeviceUUID

class HeaderInterceptor(
    private val settingsManager: SettingsManager,
    private val deviceUUID: DeviceUUID,
) : Interceptor {

    private fun getTimestamp(): String {
        return with(DateTimeFormatter) { Date().formatFromServer(Locale.US, DateTimeFormatter.TimeZones.UTC) }
    }

    private fun getLocalTimestamp(): String {
        return DateTimeFormatter.currentLocalTime
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val sessionId = settingsManager.session
        // header() replaces any same-named header the caller already set, so these values always
        // win.
        val requestWithHeaders = request.newBuilder()
            .header("Content-Language", settingsManager.lang)
            .header("X-Country-Code", getLocation(settingsManager))
            .header("X-Platform", "huawei")
            .header("X-Platform-OS", "Android " + Build.VERSION.RELEASE)
            .header("X-App-Version", "8.28.2")
            .header("qs-timestamp", getTimestamp())
            .header("qs-local-timestamp", getLocalTimestamp())
            .header("X-ORDER-ID", settingsManager.orderId)
            .header("X-DEVICE-ID", deviceUUID.getDeviceId())
            .header("X-Payment-Version", "2")
            .apply {
                // An empty session omits X-SESSION-ID entirely rather than sending a blank value.
                // The apply block edits the same builder in place.
                if (sessionId.isNotEmpty()) {
                    this.header("X-SESSION-ID", sessionId)
                }
            }
            .build()
        return chain.proceed(requestWithHeaders)
    }

    /**
     * CountrySingleton takes precedence over the stored country. A missing or empty code falls
     * back to the language in upper case, so lang "en" sends "EN".
     */
    private fun getLocation(settingsManager: SettingsManager): String =
        (CountrySingleton.country ?: settingsManager.country).let { country ->
            when {
                country == null || country.codeString.isNullOrEmpty() -> settingsManager.lang.uppercase()
                country.codeString == "TRY" -> "best"
                else -> country.codeString!!
            }
        }

}
