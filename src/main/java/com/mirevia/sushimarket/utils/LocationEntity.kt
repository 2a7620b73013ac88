/*
 * A point as latitude and longitude, the vertex type of LocationHelper polygons.
 */
package com.mirevia.sushimarket.utils

data class LocationEntity(
    val latitude: Double,
    val longitude: Double
)
