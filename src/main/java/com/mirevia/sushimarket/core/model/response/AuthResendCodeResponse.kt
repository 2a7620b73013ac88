/*
 * Parsed response with only "auth_token_temp"; it has no "re_send_again_seconds" field.
 */
package com.mirevia.sushimarket.core.model.response

import com.google.gson.annotations.SerializedName

data class AuthResendCodeResponse(
    @SerializedName("auth_token_temp")
    val authTokenTemp : String
)
