/*
 * Request body holding only the temporary token, sent under "auth_token_temp".
 */
package com.mirevia.sushimarket.core.model.request

import com.google.gson.annotations.SerializedName

data class AuthResendCodeRequest(
    @SerializedName("auth_token_temp")
    val authTokenTemp : String,
)
