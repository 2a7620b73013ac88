/*
 * Describes one camera change for SomeMap in one of two forms: a location with a zoom, or bounds
 * with width, height and padding. Each public constructor fills one form and leaves the other's
 * fields null.
 */
package com.mirevia.sushimarket.views.maps

import com.mirevia.sushimarket.views.maps.model.SomeLocation

class SomeCameraUpdate private constructor(
    val location: SomeLocation? = null,
    val zoom: Float? = null,
    val bounds: SomeLatLngBounds? = null,
    val width: Int? = null,
    val height: Int? = null,
    val padding: Int? = null,
) {
    constructor(
        location: SomeLocation? = null,
        zoom: Float? = null,
    ) : this(location, zoom, null, null, null, null)

    constructor(
        bounds: SomeLatLngBounds? = null,
        width: Int? = null,
        height: Int? = null,
        padding: Int? = null,
    ) : this(null, null, bounds, width, height, padding)
}
