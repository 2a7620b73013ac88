/*
 * Immutable body naming one client address by session and id for a lookup.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetClientAddressByIdRequest(
    @SerializedName("session") val session: String,
    @SerializedName("id") val id: String,
)
