package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.views.maps.SomeMap
import com.mirevia.sushimarket.views.maps.marker.SomePolygonOptions

/**
 * Draws each polygon on the map, in list order.
 */
fun SomeMap.addPolygons(polygons: List<SomePolygonOptions>) {
    polygons.forEach { addPolygon(it) }
}
