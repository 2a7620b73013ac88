/*
 * Describes the device, by push id, platform and debug flag, sent as an auth request's device
 * object.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class AuthDeviceRequest(
    @SerializedName("pushId") val pushId: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("isDebug") val isDebug: Boolean,
)
