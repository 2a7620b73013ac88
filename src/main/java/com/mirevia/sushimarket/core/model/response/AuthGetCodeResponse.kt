/*
 * Parsed response giving the temporary "auth_token_temp" and an integer "re_send_again_seconds"
 * value.
 */
package com.mirevia.sushimarket.core.model.response

import com.google.gson.annotations.SerializedName

data class AuthGetCodeResponse(
    @SerializedName("auth_token_temp")
    val authTokenTemp : String,
    @SerializedName("re_send_again_seconds")
    val reSendAgainSeconds : Int,
)
