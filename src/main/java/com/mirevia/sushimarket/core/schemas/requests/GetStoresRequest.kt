/*
 * Immutable body whose only field, the country code, may be null.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetStoresRequest(
    @SerializedName("countryCode") val countryCode: String?,
)
