/*
 * Immutable body carrying only the non-null session string.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetUnreadMessagesCountRequest(
    @SerializedName("session") val session: String,
)
