/*
 * Immutable body with a single non-null address string under "address".
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class FindCoordinatesByAddressRequest(
    @SerializedName("address") val address: String,
)
