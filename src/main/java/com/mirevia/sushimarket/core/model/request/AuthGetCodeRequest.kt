/*
 * Request body serialized by Gson with "phone" and "token" JSON keys.
 */
package com.mirevia.sushimarket.core.model.request

import com.google.gson.annotations.SerializedName

data class AuthGetCodeRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("token")
    val token: String,
)
