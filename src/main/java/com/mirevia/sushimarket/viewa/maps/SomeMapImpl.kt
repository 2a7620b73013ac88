/*
 * Adapts an HMS HuaweiMap to the app's SomeMap type. Extension functions convert SomeLocation,
 * SomeLatLngBounds and SomeCameraUpdate to and from HMS types, and SomeMapImpl uses them to
 * forward camera moves, listeners, UI settings, markers and polygons to the wrapped map. HMS
 * markers are wrapped in MarkerImpl and polygons in PolygonImpl. addMarkers keeps an
 * item-to-marker map and a selected item that are shared by its click listener and the selection
 * function it returns. Its click listener replaces any listener set through
 * setOnMarkerClickListener, so whichever of the two is called last wins.
 */
package com.mirevia.sushimarket.viewa.maps

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.Polygon
import com.huawei.hms.maps.model.PolygonOptions
import com.mirevia.sushimarket.viewa.maps.marker.MarkerImpl
import com.mirevia.sushimarket.views.maps.SomeCameraUpdate
import com.mirevia.sushimarket.views.maps.SomeLatLngBounds
import com.mirevia.sushimarket.views.maps.SomeMap
import com.mirevia.sushimarket.views.maps.marker.SomeCluster
import com.mirevia.sushimarket.views.maps.marker.SomeClusterItem
import com.mirevia.sushimarket.views.maps.marker.SomeMarker
import com.mirevia.sushimarket.views.maps.marker.SomeMarkerOptions
import com.mirevia.sushimarket.views.maps.marker.SomePolygon
import com.mirevia.sushimarket.views.maps.marker.SomePolygonOptions
import com.mirevia.sushimarket.views.maps.model.SomeLocation

fun SomeLocation.toLatLng() = LatLng(latitude, longitude)

fun LatLng.toLocation() = SomeLocation(latitude, longitude)

fun SomeLatLngBounds.toLatLngBounds(): LatLngBounds {
    // A missing corner falls back to SomeLocation.DEFAULT_LOCATION, so bounds with both corners
    // null cover a single point.
    val sw = southwest?.toLatLng() ?: SomeLocation.DEFAULT_LOCATION.toLatLng()
    val ne = northeast?.toLatLng() ?: SomeLocation.DEFAULT_LOCATION.toLatLng()
    return LatLngBounds(sw, ne)
}

/**
 * A location takes priority. With a zoom it becomes a camera position at that zoom, and without
 * one it becomes a plain move to that point. Bounds are used only when there is no location, and
 * only when width, height and padding are all set; each is converted with toInt. Any other
 * combination gives null. For example, location (1,2) plus bounds moves to (1,2) and ignores the
 * bounds.
 */
fun SomeCameraUpdate.toCameraUpdate(): CameraUpdate? {
    return location?.let { loc ->
        zoom?.let { zoom ->
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(loc.toLatLng(), zoom)
            )
        } ?: CameraUpdateFactory.newLatLng(loc.toLatLng())
    } ?: bounds?.let { bounds ->
        width?.let { width ->
            height?.let { height ->
                padding?.let { padding ->
                    CameraUpdateFactory.newLatLngBounds(
                        bounds.toLatLngBounds(), width.toInt(), height.toInt(), padding.toInt()
                    )
                }
            }
        }
    }
}

/**
 * SomeMap over the HMS map.
 */
class SomeMapImpl(private val map: HuaweiMap) : SomeMap() {

    /**
     * Read from the map's current camera position on every access, not cached.
     */
    override val target: SomeLocation
        get() = map.cameraPosition.target.toLocation()

    override val zoom: Float
        get() = map.cameraPosition.zoom

    /**
     * A null conversion from toCameraUpdate is skipped silently, here and in animateCamera.
     */
    override fun moveCamera(someCameraUpdate: SomeCameraUpdate) {
        someCameraUpdate.toCameraUpdate()?.let { map.moveCamera(it) }
    }

    override fun animateCamera(someCameraUpdate: SomeCameraUpdate) {
        someCameraUpdate.toCameraUpdate()?.let { map.animateCamera(it) }
    }

    override fun setOnMarkerClickListener(function: (marker: SomeMarker) -> Boolean) {
        // Each click wraps the HMS marker in a new MarkerImpl, and the Boolean from function is
        // handed back to HMS unchanged.
        map.setOnMarkerClickListener { function(MarkerImpl(it)) }
    }

    override fun setOnMapClickListener(function: (SomeLocation) -> Unit) {
        map.setOnMapClickListener { function(it.toLocation()) }
    }

    override fun setOnCameraMoveStartedListener(function: ((reason: Int) -> Unit)?) {
        // Null clears the listener; otherwise the lambda is wrapped as the HMS listener and gets
        // the reason code as HMS reports it.
        map.setOnCameraMoveStartedListener(function?.let { HuaweiMap.OnCameraMoveStartedListener(it) })
    }

    override fun setOnCameraMoveListener(function: () -> Unit) {
        map.setOnCameraMoveListener { function() }
    }

    override fun setOnCameraIdleListener(function: (() -> Unit)?) {
        map.setOnCameraIdleListener(function?.let { HuaweiMap.OnCameraIdleListener(it) })
    }

    override fun setInfoWindowContents(function: (marker: SomeMarker) -> View) {
        map.setInfoWindowAdapter(object : HuaweiMap.InfoWindowAdapter {
            // Returning null here leaves the default window frame, which HMS fills with the view
            // from getInfoContents.
            override fun getInfoWindow(marker: Marker): View? = null

            override fun getInfoContents(marker: Marker): View = function(MarkerImpl(marker))
        })
    }

    override fun setMyLocationEnabled(isEnabled: Boolean) {
        map.isMyLocationEnabled = isEnabled
    }

    override fun setUiSettings(
        isMapToolbarEnabled: Boolean?,
        isCompassEnabled: Boolean?,
        isRotateGesturesEnabled: Boolean?,
        isMyLocationButtonEnabled: Boolean?,
        isZoomControlsEnabled: Boolean?,
    ) {
        // Each null argument leaves that setting unchanged; only non-null values are written.
        val settings = map.uiSettings
        isMapToolbarEnabled?.let { settings.isMapToolbarEnabled = it }
        isCompassEnabled?.let { settings.isCompassEnabled = it }
        isRotateGesturesEnabled?.let { settings.isRotateGesturesEnabled = it }
        isMyLocationButtonEnabled?.let { settings.isMyLocationButtonEnabled = it }
        isZoomControlsEnabled?.let { settings.isZoomControlsEnabled = it }
    }

    /**
     * The icon comes from the given bitmap, and the result of addMarker is wrapped as it is.
     */
    override fun addMarker(markerOptions: SomeMarkerOptions): SomeMarker =
        MarkerImpl(
            map.addMarker(
                MarkerOptions()
                    .position(markerOptions.position.toLatLng())
                    .title(markerOptions.title)
                    .snippet(markerOptions.snippet)
                    .icon(BitmapDescriptorFactory.fromBitmap(markerOptions.icon))
            )
        )

    /**
     * One marker per item; items are not grouped into clusters, so onClusterClick is not called.
     * A marker click that is not one of these items is left unhandled.
     */
    override fun <Item : SomeClusterItem> addMarkers(
        context: Context,
        markers: List<Item>,
        onMarkerClick: (item: Item) -> Boolean,
        onClusterClick: (cluster: SomeCluster<Item>) -> Boolean,
        getMarkerIcon: (item: Item, isSelected: Boolean) -> Bitmap,
    ): (item: Item?) -> Unit {
        // Keyed by item, so items that are equal collapse to one entry holding the last marker,
        // while every marker is still drawn.
        val added = markers.associateWith { item ->
            map.addMarker(
                MarkerOptions()
                    .position(item.location.toLatLng())
                    .title(item.title)
                    .snippet(item.snippet)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(item, false)))
            )
        }
        // Finds the item by a linear scan over the markers and returns onMarkerClick's result, or
        // false when no item matches.
        map.setOnMarkerClickListener { marker ->
            added.entries.firstOrNull { it.value == marker }?.key?.let(onMarkerClick) ?: false
        }
        // Captured by the returned lambda, so this selection state is shared by all calls to that
        // function.
        var selected: Item? = null
        // The previous item's icon is redrawn unselected, then the new item's selected, then the
        // new item is stored. Null only clears the selection. Selecting A then B calls
        // getMarkerIcon(A,false) and getMarkerIcon(B,true). An item without a marker is still
        // stored as selected.
        return { item ->
            selected?.let { added[it]?.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(it, false))) }
            item?.let { added[it]?.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(it, true))) }
            selected = item
        }
    }

    override fun addPolygon(polygonOptions: SomePolygonOptions): SomePolygon {
        // Polygon vertices follow the order of locationList.
        val polygon = map.addPolygon(
            PolygonOptions()
                .addAll(polygonOptions.locationList.map { it.toLatLng() })
                .fillColor(polygonOptions.fillColor)
                .strokeColor(polygonOptions.strokeColor)
                .strokeWidth(polygonOptions.strokeWidth)
        )
        return PolygonImpl(polygon)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        map.setPadding(left, top, right, bottom)
    }

    override fun clear() {
        // Removes all drawn objects; wrappers returned earlier still refer to the removed HMS
        // objects.
        map.clear()
    }

    /**
     * Exposes only visibility, read from and written to the HMS polygon.
     */
    private class PolygonImpl(private val polygon: Polygon) : SomePolygon() {
        override var isVisible: Boolean
            get() = polygon.isVisible
            set(value) {
                polygon.isVisible = value
            }
    }
}
