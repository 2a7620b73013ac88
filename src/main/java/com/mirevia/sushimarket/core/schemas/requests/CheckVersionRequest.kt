/*
 * JSON request body sending the app's version string and its platform name.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class CheckVersionRequest (
    @SerializedName("version") val version: String,
    @SerializedName("platform") val platform: String,
)
