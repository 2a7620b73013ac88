/*
 * Checks the headers HeaderInterceptor adds by calling intercept with a hand-made chain and
 * reading the request it passes to proceed. The interceptor gets a SettingsManager over
 * Robolectric SharedPreferences and a DeviceUUID over the same context. Expected values are read
 * back from that settingsManager rather than written out. CountrySingleton and the default Locale
 * are process-wide, so the tests that depend on them set them first.
 */
package com.mirevia.sushimarket.data.api.interceptor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.managers.SharedPreferencesManager
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.mirevia.sushimarket.presentation.models.CountrySingleton
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.telvimex.deviceid.DeviceUUID
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The headers every API call carries, read off the request the interceptor passes on. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settingsManager = SettingsManager(
        SharedPreferencesManager(context.getSharedPreferences("settings", Context.MODE_PRIVATE), Gson())
    )
    private val interceptor = HeaderInterceptor(settingsManager, DeviceUUID(context))

    /** Records the request handed to proceed and answers 200. */
    private class RecordingChain(private val request: Request) : Interceptor.Chain {
        // Stays null until intercept calls proceed. send() dereferences it with !!, so an
        // interceptor that answers without proceeding fails the test there.
        var proceeded: Request? = null
        override fun request() = request
        override fun proceed(request: Request): Response {
            proceeded = request
            // A bare 200 response with no body is enough, since the tests look only at the
            // forwarded request.
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
        }
        override fun connection(): Connection? = null
        // Throws rather than returning a Call, so any interceptor code that asks for the call
        // fails the test. The timeout setters below return this chain unchanged.
        override fun call(): Call = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
    }

    private fun send(): Request {
        // The caller sets the platform header to ios so the first test can show that the
        // interceptor overwrites it. The loopback URL is never contacted, because proceed only
        // records.
        val chain = RecordingChain(Request.Builder().url("http://127.0.0.1/getCountries").header("X-Platform", "ios").build())
        interceptor.intercept(chain)
        return chain.proceeded!!
    }

    @Test
    fun guestRequestCarriesAppHeadersButNoSession() {
        CountrySingleton.country = null // process-wide: an earlier test may have chosen one
        val request = send()

        assertEquals("huawei", request.header("X-Platform"))
        assertEquals("8.28.2", request.header("X-App-Version"))
        assertEquals("2", request.header("X-Payment-Version"))
        assertEquals(settingsManager.orderId, request.header("X-ORDER-ID"))
        assertTrue(request.header("X-DEVICE-ID")!!.isNotEmpty())
        assertTrue(request.header("qs-timestamp")!!.isNotEmpty())
        // With no country chosen, the country code header is the stored language upper-cased; for
        // example, a lang of ru gives RU.
        assertEquals(settingsManager.lang.uppercase(), request.header("X-Country-Code"))
        assertNull(request.header("X-SESSION-ID"))
    }

    @Test
    fun signedInRequestCarriesTheSession() {
        // updateSession is a suspend function, so it runs to completion here before send reads the
        // session.
        runBlocking { settingsManager.updateSession("session-42") }

        assertEquals("session-42", send().header("X-SESSION-ID"))
    }

    @Test
    fun timestampsKeepLatinDigitsUnderALocaleWithOwnDigits() {
        val saved = Locale.getDefault()
        // The regexes below accept only ASCII digits and separators, so a timestamp formatted with
        // this locale's own digits would fail them. The finally block restores the JVM-wide
        // default for later tests.
        Locale.setDefault(Locale("ar", "EG"))
        try {
            val request = send()
            assertTrue(request.header("qs-timestamp")!!.matches(Regex("[0-9: -]+")))
            assertTrue(request.header("qs-local-timestamp")!!.matches(Regex("[0-9:T+-]+")))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
