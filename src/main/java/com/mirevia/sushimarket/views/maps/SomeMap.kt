/*
 * Defines an abstract map API for the views. Implementations report the camera target and zoom,
 * apply SomeCameraUpdate values, register click, camera and info-window callbacks, and add single
 * markers, clustered markers and polygons.
 */
package com.mirevia.sushimarket.views.maps

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.mirevia.sushimarket.views.maps.marker.SomeCluster
import com.mirevia.sushimarket.views.maps.marker.SomeClusterItem
import com.mirevia.sushimarket.views.maps.marker.SomeMarker
import com.mirevia.sushimarket.views.maps.marker.SomeMarkerOptions
import com.mirevia.sushimarket.views.maps.marker.SomePolygon
import com.mirevia.sushimarket.views.maps.marker.SomePolygonOptions
import com.mirevia.sushimarket.views.maps.model.SomeLocation

abstract class SomeMap {

    /**
     * Together with zoom, this matches the location form of SomeCameraUpdate, so
     * SomeCameraUpdate(target, zoom) can describe the current camera.
     */
    abstract val target: SomeLocation

    abstract val zoom: Float

    abstract fun moveCamera(someCameraUpdate: SomeCameraUpdate)

    abstract fun animateCamera(someCameraUpdate: SomeCameraUpdate)

    abstract fun setOnMarkerClickListener(function: (marker: SomeMarker) -> Boolean)

    abstract fun setOnMapClickListener(function: (SomeLocation) -> Unit)

    /**
     * Unlike the click and move setters, this one and setOnCameraIdleListener take a nullable
     * function, so callers may pass null.
     */
    abstract fun setOnCameraMoveStartedListener(function: ((reason: Int) -> Unit)?)

    abstract fun setOnCameraMoveListener(function: () -> Unit)

    abstract fun setOnCameraIdleListener(function: (() -> Unit)?)

    abstract fun setInfoWindowContents(function: (marker: SomeMarker) -> View)

    abstract fun setMyLocationEnabled(isEnabled: Boolean)

    /**
     * Every parameter defaults to null, so a caller can name just the settings it wants to change.
     */
    abstract fun setUiSettings(
        isMapToolbarEnabled: Boolean? = null,
        isCompassEnabled: Boolean? = null,
        isRotateGesturesEnabled: Boolean? = null,
        isMyLocationButtonEnabled: Boolean? = null,
        isZoomControlsEnabled: Boolean? = null,
    )

    /**
     * The returned SomeMarker is the same type passed to the marker click and info-window
     * callbacks.
     */
    abstract fun addMarker(markerOptions: SomeMarkerOptions): SomeMarker

    /**
     * The icon function receives isSelected so the selected item gets its own icon. Callers keep the
     * returned function and call it with the item to select, or null to select none.
     */
    abstract fun <Item: SomeClusterItem> addMarkers(
        context: Context,
        markers: List<Item>,
        onMarkerClick: (item: Item) -> Boolean,
        onClusterClick: (cluster: SomeCluster<Item>) -> Boolean,
        getMarkerIcon: (item: Item, isSelected: Boolean) -> Bitmap,
    ): (item: Item?) -> Unit

    abstract fun addPolygon(polygonOptions: SomePolygonOptions): SomePolygon

    /**
     * Takes four edge values in left, top, right, bottom order.
     */
    abstract fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    abstract fun clear()

}
