// Stand-in for com.huawei.hms.maps.HuaweiMap, UiSettings and OnMapReadyCallback (HMS Map Kit, not
// served). It draws nothing: it keeps the markers and polygons it is given and the camera position
// its moves lead to, and calls the camera listeners after each move as a map does.
package com.huawei.hms.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.Polygon
import com.huawei.hms.maps.model.PolygonOptions

fun interface OnMapReadyCallback {
    fun onMapReady(map: HuaweiMap)
}

class UiSettings {
    var isCompassEnabled = true
    var isZoomControlsEnabled = true
    var isMapToolbarEnabled = true
    var isRotateGesturesEnabled = true
    var isMyLocationButtonEnabled = true
}

class HuaweiMap internal constructor(private val view: View) {

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    private val handler = Handler(Looper.getMainLooper())
    private val markerList = mutableListOf<Marker>()
    private val polygonList = mutableListOf<Polygon>()
    private var moveStartedListener: OnCameraMoveStartedListener? = null
    private var moveListener: OnCameraMoveListener? = null
    private var idleListener: OnCameraIdleListener? = null
    private var markerClickListener: OnMarkerClickListener? = null
    private var mapClickListener: OnMapClickListener? = null

    val uiSettings = UiSettings()
    var isIndoorEnabled = true
    var isMyLocationEnabled = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    var infoWindowAdapter: InfoWindowAdapter? = null
        private set
    val markers: List<Marker> get() = markerList.toList()
    val polygons: List<Polygon> get() = polygonList.toList()

    fun moveCamera(update: CameraUpdate) = move(update)

    /**
     * The camera jumps at once, as moveCamera does; the library animates over time and calls the
     * move listener many times on the way.
     */
    fun animateCamera(update: CameraUpdate) = move(update)

    private fun move(update: CameraUpdate) {
        cameraPosition = update.move(cameraPosition, view.width, view.height)
        handler.post {
            moveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
            moveListener?.onCameraMove()
            idleListener?.onCameraIdle()
        }
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        moveStartedListener = listener
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        moveListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    /**
     * The padding goes onto the view itself in this stub; the library pads the map's camera and
     * controls and leaves the view unchanged.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(options) { markerList -= it }.also { markerList += it }

    fun addPolygon(options: PolygonOptions): Polygon = Polygon(options) { polygonList -= it }.also { polygonList += it }

    fun clear() {
        markerList.clear()
        polygonList.clear()
    }

    /** A tap on a kept marker, as a user's: the click listener runs and, unless it consumes the tap, the info window shows. */
    fun performMarkerClick(marker: Marker) {
        if (marker in markerList && markerClickListener?.onMarkerClick(marker) != true) marker.showInfoWindow()
    }

    /** A tap on the map at point, as a user's. */
    fun performMapClick(point: LatLng) {
        mapClickListener?.onMapClick(point)
    }
}
