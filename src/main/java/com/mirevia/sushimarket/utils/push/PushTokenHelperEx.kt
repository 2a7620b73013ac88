/*
 * Fetches the HMS push token for this app's package under the "HCM" scope, running the call on
 * Dispatchers.IO.
 */
package com.mirevia.sushimarket.utils.push

import android.content.Context

import com.huawei.hms.aaid.HmsInstanceId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getPushToken(context: Context): String {
    return withContext(Dispatchers.IO) {
        HmsInstanceId.getInstance(context)
            .getToken(context.packageName, "HCM")
    }
}
