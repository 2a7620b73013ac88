/*
 * Immutable body with the session and the Int id of the card to delete.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class DeleteClientCardRequest(
    @SerializedName("session") val session: String,
    @SerializedName("cardId") val cardId: Int,
)
