package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

/**
 * The SMS code for a phone; device is left out when there is no push token.
 */
data class ConfirmAuthRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("smsCode") val smsCode: String,
    @SerializedName("device") val device: AuthDeviceRequest?,
)
