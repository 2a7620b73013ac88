/*
 * Builds map bounds whose corners are copied from HMS LatLngBounds, with both corners null when no
 * bounds are given.
 */
package com.mirevia.sushimarket.viewa.maps

import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.mirevia.sushimarket.views.maps.SomeLatLngBounds
import com.mirevia.sushimarket.views.maps.model.SomeLocation

class SomeLatLngBoundsImpl(bounds: LatLngBounds? = null) : SomeLatLngBounds(
    southwest = bounds?.southwest?.toLocation() ,
    northeast = bounds?.northeast?.toLocation()
) {
    /**
     * Each location extends the HMS builder, and the built bounds are wrapped in a new instance.
     */
    override fun forLocations(locations: List<SomeLocation>): SomeLatLngBounds {
        val builder = LatLngBounds.builder()
        locations.map { LatLng(it.latitude, it.longitude) }.forEach {
            builder.include(it)
        }
        return SomeLatLngBoundsImpl(builder.build())
    }
}
