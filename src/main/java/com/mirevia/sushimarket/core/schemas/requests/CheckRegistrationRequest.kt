/*
 * Request body carrying only a phone, null until it is set.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

class CheckRegistrationRequest {
    @SerializedName("phone") var phone: String? = null
}
