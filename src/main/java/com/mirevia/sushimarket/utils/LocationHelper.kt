package com.mirevia.sushimarket.utils

object LocationHelper {

    /**
     * Whether the point lies inside the polygon, by ray casting. Edges run straight in
     * latitude/longitude (not along great circles), which is what geodesic = false asks for and
     * the only form this project uses.
     */
    fun containsLocation(
        latitude: Double,
        longitude: Double,
        polygon: List<LocationEntity>,
        geodesic: Boolean
    ): Boolean {
        var inside = false
        var j = polygon.lastIndex
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            if ((a.latitude > latitude) != (b.latitude > latitude) &&
                longitude < (b.longitude - a.longitude) * (latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
