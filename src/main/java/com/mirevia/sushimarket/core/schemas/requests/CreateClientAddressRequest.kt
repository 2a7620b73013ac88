/*
 * Mutable request body for a client address, filled property by property before sending. Every
 * property starts null, and with Gson's default settings the ones still null are left out of the
 * JSON.
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

/**
 * Creates an address, or edits the one with this id (same body, other route).
 */
class CreateClientAddressRequest {
    /**
     * The session goes in the body rather than a header.
     */
    @SerializedName("session") var session: String? = null
    @SerializedName("id") var id: String? = null
    @SerializedName("cityId") var cityId: String? = null
    @SerializedName("street") var street: String? = null
    @SerializedName("houseNumber") var houseNumber: String? = null
    @SerializedName("houseRoom") var houseRoom: String? = null
    @SerializedName("entrance") var entrance: String? = null
    @SerializedName("floor") var floor: String? = null
    @SerializedName("doorPhone") var doorPhone: String? = null
    @SerializedName("addressNotes") var addressNotes: String? = null
    /**
     * Coordinates are sent as strings, so the caller decides their text format.
     */
    @SerializedName("gpsLatitude") var gpsLatitude: String? = null
    @SerializedName("gpsLongitude") var gpsLongitude: String? = null
}
