// Stand-in for com.huawei.hms.maps.CameraUpdate and CameraUpdateFactory (HMS Map Kit, not served):
// a camera move, turned into the camera position it leads to.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

class CameraUpdate internal constructor(internal val move: (current: CameraPosition, width: Int, height: Int) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(target: LatLng) = CameraUpdate { current, _, _ -> CameraPosition(target, current.zoom) }

    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate { _, _, _ -> CameraPosition(target, zoom) }

    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { _, _, _ -> position }

    /** Centres the bounds, at the largest zoom (256-px tiles) that shows them inside the padding. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) = CameraUpdate { current, _, _ ->
        val lngSpan = bounds.northeast.longitude - bounds.southwest.longitude
        val latSpan = bounds.northeast.latitude - bounds.southwest.latitude
        val zoom = if (lngSpan <= 0 && latSpan <= 0) current.zoom else {
            fun fit(pixels: Int, span: Double) = if (span <= 0) Double.MAX_VALUE else ln(max(pixels - 2 * padding, 1) * 360.0 / (256 * span)) / ln(2.0)
            min(fit(width, lngSpan), fit(height, latSpan)).toFloat().coerceIn(2f, 21f)
        }
        CameraPosition(bounds.center, zoom)
    }
}
