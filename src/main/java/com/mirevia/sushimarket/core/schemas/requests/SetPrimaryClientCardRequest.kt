/*
 * Immutable body pairing the session with a card's Int id.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class SetPrimaryClientCardRequest(
    @SerializedName("session") val session: String,
    @SerializedName("cardId") val cardId: Int,
)
