package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

/**
 * Registers the device's push id for the session.
 */
class SetDeviceInfoRequest {
    @SerializedName("session") var session: String? = null
    @SerializedName("pushId") var pushId: String? = null
    @SerializedName("platform") var platform: String? = null
    @SerializedName("isDebug") var isDebug: Boolean = false
}
