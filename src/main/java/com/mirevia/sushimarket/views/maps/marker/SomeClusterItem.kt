package com.mirevia.sushimarket.views.maps.marker

import com.mirevia.sushimarket.views.maps.model.SomeLocation

/**
 * An item that SomeMap.addMarkers shows as a marker.
 */
interface SomeClusterItem {
    val location: SomeLocation
    val title: String
    val snippet: String
}
