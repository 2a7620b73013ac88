/*
 * Parsed response holding a session string, a Profile and an "is_new_client" flag.
 */
package com.mirevia.sushimarket.core.model.response

import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.core.schemas.Profile

/**
 * The Profile is parsed from the nested "profile" JSON object.
 */
data class AuthVerifyCodeResponse (
    @SerializedName("session")
    val session : String,
    @SerializedName("profile")
    val profile : Profile,
    @SerializedName("is_new_client")
    val isNewClient : Boolean,
)
