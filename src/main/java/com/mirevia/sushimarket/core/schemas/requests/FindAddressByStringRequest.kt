/*
 * Immutable body carrying the typed address text under the key "query".
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class FindAddressByStringRequest(
    @SerializedName("query") val query: String,
)
