// Stand-in for the com.huawei.hms.maps.model classes (HMS Map Kit, not served): plain values and
// the markers and polygons a HuaweiMap keeps.
package com.huawei.hms.maps.model

import android.graphics.Bitmap

/**
 * Latitude and longitude are kept as given; the library clamps latitude to -90..90 and wraps
 * longitude into -180..180.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {

    /**
     * A plain average, so bounds that cross the 180th meridian get a centre on the far side of the
     * globe, where the library allows for the crossing.
     */
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng): Builder = apply { points += point }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) {
    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom)
    }
}

/** An icon from a drawable resource or a bitmap. */
class BitmapDescriptor internal constructor(val resourceId: Int?, val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId, null)

    @JvmStatic
    fun fromBitmap(bitmap: Bitmap) = BitmapDescriptor(null, bitmap)
}

class MarkerOptions {
    internal var position = LatLng(0.0, 0.0)
    internal var title: String? = null
    internal var snippet: String? = null
    internal var icon: BitmapDescriptor? = null

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker(options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    var position: LatLng = options.position
    var title: String? = options.title
    var snippet: String? = options.snippet
    var iconDescriptor: BitmapDescriptor? = options.icon
        private set
    var zIndex = 0f
    var tag: Any? = null
    var isInfoWindowShown = false
        private set

    fun setIcon(icon: BitmapDescriptor?) {
        iconDescriptor = icon
    }

    fun showInfoWindow() {
        isInfoWindowShown = true
    }

    fun hideInfoWindow() {
        isInfoWindowShown = false
    }

    fun remove() = onRemove(this)
}

class PolygonOptions {
    internal val points = mutableListOf<LatLng>()
    internal var fillColor = 0
    internal var strokeColor = 0xFF000000.toInt()
    internal var strokeWidth = 10f
    internal var clickable = false

    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
    fun clickable(clickable: Boolean) = apply { this.clickable = clickable }
}

class Polygon(options: PolygonOptions, private val onRemove: (Polygon) -> Unit) {
    val points: List<LatLng> = options.points.toList()
    val fillColor = options.fillColor
    val strokeColor = options.strokeColor
    val strokeWidth = options.strokeWidth
    val isClickable = options.clickable
    var isVisible = true
    var tag: Any? = null

    fun remove() = onRemove(this)
}
