/*
 * Mutable promo-code body; each of its three nullable fields stays null until a caller sets it.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

class EnterPromoCodeMethodRequest {
    @SerializedName("session") var session: String? = null
    @SerializedName("promoCode") var promoCode: String? = null
    @SerializedName("cityId") var cityId: String? = null
}
