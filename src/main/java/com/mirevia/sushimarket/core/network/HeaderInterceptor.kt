/*
 * Adds a fixed set of headers to each outgoing OkHttp request and then passes the request down the
 * chain. Language, country, order id and device id are read from ApplicationSettings on every
 * call, so a change in settings shows up on the next request. The OS release, two timestamps and
 * several constants are also added. The country header uses the uppercased language when no
 * country code is set.
 */
package com.mirevia.sushimarket.core.network

import android.annotation.SuppressLint
import android.os.Build

import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.utils.DateTimeHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    private val applicationSettings: ApplicationSettings,
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already set under the same name, so these values override
        // headers a caller put on the request.
        val request: Request = chain.request()
            .newBuilder()
            .header("Content-Language", applicationSettings.lang)
            .header("X-Country-Code", getLocation(applicationSettings))
            .header("X-Platform", "huawei")
            .header("X-Platform-OS", "Android ${Build.VERSION.RELEASE}")
            .header("X-App-Version", "3.28.162")
            .header("qs-timestamp", getTimeStamp())
            .header("qs-local-timestamp", getLocalTimeStamp())
            .header("X-ORDER-ID", applicationSettings.orderId)
            .header("X-DEVICE-ID", applicationSettings.deviceUuid)
            .header("X-Payment-Version", "2")
            .build()

        return chain.proceed(request)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getTimeStamp(): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe and
        // interceptors can run at the same time. Locale.US keeps the digits ASCII, and forcing UTC
        // makes this value differ from the local one below.
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val tz = TimeZone.getTimeZone("UTC")
        dateTimeFormat.timeZone = tz
        return dateTimeFormat.format(Date())
    }

    private fun getLocalTimeStamp(): String {
        return DateTimeHelper.getLocalTime()
    }

    /**
     * Examples: with no country, or an empty code, and lang "en", the result is "EN". A code of
     * "TRY" sends "best". Any other code, such as "DE", is sent unchanged.
     */
    private fun getLocation(applicationSettings: ApplicationSettings): String {
        val country = applicationSettings.country
        return if (country == null || country.codeString.isNullOrEmpty())
            applicationSettings.lang.uppercase(Locale.ROOT)
        else
            if(country.codeString == "TRY")
                "best"
            else
                country.codeString
    }
}
