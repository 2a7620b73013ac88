/*
 * Adds a fixed set of headers to every request that passes through this OkHttp interceptor, then
 * hands the rebuilt request down the chain. intercept copies the incoming request into a builder
 * and sets language, country, platform, OS and app version, a UTC and a local timestamp, order id,
 * device id and payment version. Values from ApplicationSettings are read on each call, so a
 * changed language, country or order id applies from the next request on.
 */
package com.mirevia.sushimarket.data.api

import android.os.Build
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.utils.DateTimeHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val applicationSettings: ApplicationSettings) : Interceptor {

    private companion object {
        const val CONTENT_LANGUAGE_HEADER_KEY   = "Content-Language"
        const val COUNTRY_CODE_HEADER_KEY       = "X-Country-Code"
        const val X_PLATFORM_HEADER_KEY         = "X-Platform"
        const val X_PLATFORM_OS_HEADER_KEY      = "X-Platform-OS"
        const val X_APP_VERSION_HEADER_KEY      = "X-App-Version"
        const val QS_TIME_STAMP_HEADER_KEY      = "qs-timestamp"
        const val QS_LOCAL_TIME_STAMP_HEADER_KEY = "qs-local-timestamp"
        const val X_ORDER_ID_HEADER             = "X-ORDER-ID"
        const val X_DEVICE_ID_HEADER            = "X-DEVICE-ID"
        const val X_PAYMENT_VERSION_HEADER      = "X-Payment-Version"

        const val PAYMENT_VERSION_V2            = "2"
        const val TIME_STAMP_FORMAT             = "yyyy-MM-dd HH:mm:ss"
        const val UTC                           = "UTC"
        const val PLATFORM                      = "huawei"
        const val DEFAULT_COUNTRY_CODE          = "best"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any value the caller already set under the same name, so these values
        // always win over per-call headers with the same key.
        val headers = builder
            .header(CONTENT_LANGUAGE_HEADER_KEY, applicationSettings.lang)
            .header(COUNTRY_CODE_HEADER_KEY, getLocation(applicationSettings))
            .header(X_PLATFORM_HEADER_KEY,PLATFORM)
            .header(X_PLATFORM_OS_HEADER_KEY, "Android ${Build.VERSION.RELEASE}")
            .header(X_APP_VERSION_HEADER_KEY, "4.30.163")
            .header(QS_TIME_STAMP_HEADER_KEY, getTimeStamp())
            .header(QS_LOCAL_TIME_STAMP_HEADER_KEY, getLocalTimeStamp())
            .header(X_ORDER_ID_HEADER, applicationSettings.orderId)
            .header(X_DEVICE_ID_HEADER, applicationSettings.deviceUuid)
            .header(X_PAYMENT_VERSION_HEADER, PAYMENT_VERSION_V2)
            .build()

        return chain.proceed(headers)
    }

    /**
     * A new SimpleDateFormat is built on each call because SimpleDateFormat is not thread-safe and
     * interceptors can run on several threads at once; Locale.US keeps the digits ASCII whatever
     * the device locale is.
     */
    private fun getTimeStamp(): String {
        val simpleDateFormat = SimpleDateFormat(TIME_STAMP_FORMAT, Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone(UTC)
        return simpleDateFormat.format(Date())
    }

    private fun getLocalTimeStamp(): String = DateTimeHelper.getLocalTime()

    /**
     * A non-empty country code is sent as is, except "TRY", which becomes DEFAULT_COUNTRY_CODE; a
     * null country or a null or empty code falls back to the language, so lang "en" gives "EN".
     * Locale.ROOT keeps uppercasing free of locale rules such as the Turkish dotted i.
     */
    private fun getLocation(applicationSettings: ApplicationSettings): String {
        val country = applicationSettings.country
        return if (country != null && !country.codeString.isNullOrEmpty()) {
            // The !! relies on the check above and on codeString returning the same value when it
            // is read a second time.
            if (country.codeString == "TRY") DEFAULT_COUNTRY_CODE else country.codeString!!
        } else {
            // иначе получаем country из текущей локализации
            applicationSettings.lang.uppercase(Locale.ROOT)
        }
    }
}
