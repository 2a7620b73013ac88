/*
 * Request body for VK sign-in, serialized with snake_case keys; the secondary constructor fills in
 * appId and the optional device entry.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class AuthVkRequest(
    @SerializedName("code") val code: String,
    @SerializedName("code_verifier") val codeVerifier: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("state") val state: String,
    @SerializedName("city_id") val cityId: String,
    @SerializedName("app_id") val appId: String,
    @SerializedName("device") val device: AuthDeviceRequest?,
) {
    /**
     * Fixes appId to a literal; only a non-null pushId adds a device with platform "huawei" and
     * isDebug false, otherwise device stays null.
     */
    constructor(
        code: String,
        codeVerifier: String,
        deviceId: String,
        state: String,
        cityId: String,
        pushId: String?,
    ) : this(
        code = code,
        codeVerifier = codeVerifier,
        deviceId = deviceId,
        state = state,
        cityId = cityId,
        appId = "YOUR_VK_APP_ID",
        device = pushId?.let { AuthDeviceRequest(it, "huawei", false) },
    )
}
