package com.mirevia.sushimarket.viewa.maps

import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.mirevia.sushimarket.views.maps.SomeCameraUpdate
import com.mirevia.sushimarket.views.maps.SomeLatLngBounds
import com.mirevia.sushimarket.views.maps.model.SomeLocation

fun SomeLocation.toLatLng() = LatLng(latitude, longitude)

fun SomeLatLngBounds.toLatLngBounds(): LatLngBounds {
    // A missing corner falls back to DEFAULT_LOCATION. If both are missing, the result is a
    // zero-size box at that point.
    val sw = southwest?.toLatLng() ?: SomeLocation.DEFAULT_LOCATION.toLatLng()
    val ne = northeast?.toLatLng() ?: SomeLocation.DEFAULT_LOCATION.toLatLng()
    return LatLngBounds(sw, ne)
}

/**
 * A location takes priority over bounds. With a zoom it sets position and zoom; without one it
 * only pans. Bounds need width, height and padding all set, otherwise this returns null.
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
