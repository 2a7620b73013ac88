package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for an SMS code; token is the captcha token when captcha is on.
 */
class LoginRequest {
    @SerializedName("phone") var phone: String? = null
    @SerializedName("appHash") var appHash: String? = null
    @SerializedName("signature") var signature: String? = null
    @SerializedName("token") var token: String? = null
}
