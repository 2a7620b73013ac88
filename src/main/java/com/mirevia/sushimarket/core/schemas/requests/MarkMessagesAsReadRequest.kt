/*
 * Marks a session's messages read; startTime and endTime are nullable strings, so either bound may
 * be unset.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class MarkMessagesAsReadRequest(
    @SerializedName("session") val session: String,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("endTime") val endTime: String?
)
