package com.mirevia.sushimarket.presentation

import android.os.Looper
import com.google.gson.JsonObject
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in for screen tests: started on loopback and set as the app's host through the
 * dev-panel setting, before anything of the app talks to the network.
 */
object StandIn {

    val settings get() = App.getComponent().provideSettingsManager()
    val api get() = App.getComponent().provideServerApiCoroutinesService()
    val cart get() = App.getComponent().provideCartManager()

    fun start() {
        settings.setHost(true, BackendStub.start())
    }

    /** What the launch flow leaves behind for a returning user who picks up in Tomsk. */
    fun choosePickupStore(cityId: String = "tomsk", storeId: String = "st-tomsk-1") = runBlocking {
        val city = api.getCityByExternalId(cityId) as NetworkResult.Success
        settings.updateCity(city.data.value)
        settings.isDelivery = false
        val store = api.getStoreByExternalId(storeId) as NetworkResult.Success
        settings.pickupStore = store.data.value.migrateToStore()
    }

    /** Signs in through the stand-in's SMS code flow and stores the session as the app does. */
    fun signIn(phone: String = "+79990000001") = runBlocking {
        val auth = post("v5/auth", """{"phone":"$phone"}""")
        val code = BackendStub.lastCode(phone)
        val verified = post("v5/auth/verify-code", """{"auth_token_temp":"${auth["auth_token_temp"].asString}","code":"$code"}""")
        settings.updateSession(verified["session"].asString)
    }

    private fun post(path: String, json: String): JsonObject {
        val request = Request.Builder().url("${BackendStub.baseUrl()}/$path")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** Runs the main looper (presenters and Rx deliver there) until the condition holds. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
