/*
 * Gson model of a geocoded point. It holds the address, split into parts and as one formatted
 * line, together with the point's coordinates as strings. Every nested class is Serializable too,
 * so the whole tree serializes together.
 */
package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The geocoded address of a point ("data" of AddressByCoordinatesOutput).
 */
data class AddressDataOutput(
    @SerializedName("address") val address: Address,
    @SerializedName("coordinates") val coordinates: Point,
) : Serializable {

    /**
     * The fields are non-null in Kotlin, but Gson sets them by reflection, so a key missing from
     * the reply can still leave null here.
     */
    data class Address(
        @SerializedName("components") val components: Components,
        @SerializedName("formatted") val formatted: String,
        @SerializedName("isCompleted") val isCompleted: Boolean,
    ) : Serializable

    /**
     * The point's coordinates as strings.
     */
    data class Point(
        @SerializedName("latitude") val latitude: String,
        @SerializedName("longitude") val longitude: String,
    ) : Serializable

    data class Components(
        @SerializedName("district") val district: String,
        @SerializedName("street") val street: String,
        @SerializedName("house") val house: String,
    ) : Serializable
}
