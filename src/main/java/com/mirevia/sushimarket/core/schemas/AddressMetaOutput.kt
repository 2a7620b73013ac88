package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where a point lies ("meta" of AddressByCoordinatesOutput): city, country and, when it is served,
 * the delivery area.
 */
data class AddressMetaOutput(
    @SerializedName("city") val city: City,
    @SerializedName("country") val country: Country,
    @SerializedName("deliveryArea") val deliveryArea: DeliveryArea?,
) : Serializable {

    data class City(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
    ) : Serializable

    data class Country(
        @SerializedName("code") val code: String,
    ) : Serializable

    data class DeliveryArea(
        @SerializedName("id") val id: String?,
    ) : Serializable
}
