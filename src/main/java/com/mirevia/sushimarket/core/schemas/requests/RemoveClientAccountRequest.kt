/*
 * Mutable body of session and phone, both nullable and null until assigned.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

class RemoveClientAccountRequest {
    @SerializedName("session") var session: String? = null
    @SerializedName("phone") var phone: String? = null
}
