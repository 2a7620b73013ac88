/*
 * Registers this device's push token with the server for a signed-in user, off the main thread.
 * The token is fetched, wrapped with the session in a SetDeviceInfoRequest, then sent. Calls can
 * overlap, since each one starts its own coroutine on the shared scope.
 */
package com.mirevia.sushimarket.utils

import android.content.Context
import com.mirevia.sushimarket.core.schemas.requests.SetDeviceInfoRequest
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.utils.push.getPushToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PushTokenHelper {

    /**
     * This scope is private and nothing here cancels it, so a send started here outlives the
     * screen that called it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Sends the HMS push token to the server. Only authorized users register a device, because
     * the request carries the session. A failed token request sends nothing.
     */
    fun setDeviceInfo(
        context: Context,
        settingsManager: SettingsManager,
        serverApiService: ServerApiCoroutinesService
    ) {
        if (!settingsManager.isAuthorized) return

        scope.launch {
            val token = try {
                getPushToken(context)
            } catch (e: Exception) {
                NetworkHelper.logNetworkError(e, PushTokenHelper::class.java.simpleName)
                // A token failure is only logged: the caller hears nothing, and no request is
                // built.
                return@launch
            }
            val request = SetDeviceInfoRequest().apply {
                session = settingsManager.session
                platform = "huawei"
                isDebug = false
                pushId = token
            }
            serverApiService.setDeviceInfo(request)
        }
    }
}
