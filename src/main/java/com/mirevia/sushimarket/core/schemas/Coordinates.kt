package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A map point, e.g. a country's centre ("centerCoordinates").
 */
data class Coordinates(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
) : Serializable
