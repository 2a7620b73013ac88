package com.mirevia.sushimarket.views.maps.model

/**
 * A point on the map, in degrees.
 */
data class SomeLocation(
    val latitude: Double,
    val longitude: Double
) {
    /**
     * From a [latitude, longitude] pair as the server sends zone coordinates.
     */
    constructor(pair: List<Double>) : this(pair[0], pair[1])

    companion object {
        /**
         * Moscow centre, for when a location is missing.
         */
        val DEFAULT_LOCATION = SomeLocation(55.751244, 37.618423)
    }
}
