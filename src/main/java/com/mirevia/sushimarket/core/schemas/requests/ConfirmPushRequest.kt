/*
 * Request body pairing a session with a pushId; both start null.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

class ConfirmPushRequest {
    @SerializedName("session") var session: String? = null
    @SerializedName("pushId") var pushId: String? = null
}
