/*
 * Registers the device's push token with the server for an authorized session: a background thread
 * fetches the token, fills a device-info request with the stored session and a fixed platform
 * label, and sends it through the API service.
 */
package com.mirevia.sushimarket.utils

import android.content.Context
import android.util.Log
import com.huawei.hms.aaid.HmsInstanceId
import com.mirevia.sushimarket.core.schemas.requests.SetDeviceInfoMethodRequest
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.utils.rx.RxUtils

fun setDeviceInfo(
        token: String,
        context: Context,
        mApplicationSettings: ApplicationSettings,
        mServerApiService: ServerApiService
) {
    // Unauthorized users return here before any thread starts, so no token fetch or server call
    // happens.
    if (!mApplicationSettings.isAuthorized) return

    // The HMS push token is fetched off the main thread and sent to the server
    Thread {
        try {
            val appId = "com.mirevia.sushimarket"
            // This blocking call is the reason for the background thread.
            val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")

            val request = SetDeviceInfoMethodRequest()
            request.session = mApplicationSettings.session
            request.platform = "huawei"
            request.isDebug = false
            request.pushId = token

            // Failures of this call reach only the log; the caller gets no result.
            mServerApiService.SetDeviceInfoMethod(request)
                    .compose(RxUtils.applySchedulers())
                    .subscribe({

                    }, { throwable: Throwable? ->
                        Log.e("setDeviceInfo", "SetDeviceInfoMethod failed", throwable)
                    })
        } catch (e: Exception) {
            // Exceptions from the fetch or request building are caught and logged here, so nothing
            // reaches the caller.
            Log.e("setDeviceInfo", "Push token fetch failed", e)
        }
    }.start()
}
