/*
 * Request body pairing the entered code with the temporary "auth_token_temp" value.
 */
package com.mirevia.sushimarket.core.model.request

import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.core.schemas.requests.AuthDeviceRequest

/**
 * The city_id and device fields are nullable, so callers may leave either unset.
 */
data class AuthVerifyCodeRequest(
    @SerializedName("code")
    val code : String,
    @SerializedName("auth_token_temp")
    val authTokenTemp : String,
    @SerializedName("city_id")
    val cityId : String?,
    @SerializedName("device")
    val device : AuthDeviceRequest?,
)
