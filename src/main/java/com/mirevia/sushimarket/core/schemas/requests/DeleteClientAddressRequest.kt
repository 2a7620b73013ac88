/*
 * Immutable body naming, by session and id, the client address to delete.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class DeleteClientAddressRequest(
    @SerializedName("session") val session: String,
    @SerializedName("id") val id: String,
)
