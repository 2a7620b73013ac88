/*
 * JSON body for a notification query: a session, a new-only filter and an offset/limit page
 * window.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetNotificationsRequest(
    @SerializedName("session") val session: String,
    @SerializedName("onlyNew") val onlyNew: Boolean,
    @SerializedName("offset") val offset: Int,
    @SerializedName("limit") val limit: Int
)
