package com.mirevia.sushimarket.presentation.screens.map.base

import android.location.Location
import com.mirevia.sushimarket.viewa.maps.MapViewImpl
import com.mirevia.sushimarket.views.maps.SomeMap

/**
 * The activity that holds the map for its IMapFragments. map is null until the map is ready.
 */
interface MapHost {
    val map: SomeMap?
    val mapView: MapViewImpl
    val location: Location?
    fun requestLocation()
}
