package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.core.enumerations.ClientGender

/**
 * Signs up a phone and asks for an SMS code; token is the captcha token when captcha is on.
 */
class RegisterRequest {
    @SerializedName("phone") var phone: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("gender") var gender: ClientGender? = null
    @SerializedName("birthday") var birthday: String? = null
    @SerializedName("appHash") var appHash: String? = null
    @SerializedName("token") var token: String? = null
}
