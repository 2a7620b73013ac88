/*
 * Presents a possibly-null HMS Marker as a SomeMarker. Each member uses a null-safe call, so with
 * no marker the setters and actions do nothing. The getters then return defaults: zIndex 0, an
 * empty title and snippet, and a null location. Icons can be set from a resource id or a bitmap,
 * and both are turned into a BitmapDescriptor.
 */
package com.mirevia.sushimarket.viewa.maps.marker

import android.graphics.Bitmap

import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.Marker
import com.mirevia.sushimarket.views.maps.marker.SomeMarker
import com.mirevia.sushimarket.views.maps.model.SomeLocation

class MarkerImpl(private val marker: Marker?) : SomeMarker() {

    override var zIndex: Float
        get() = marker?.zIndex ?: 0f
        set(value) {
            marker?.zIndex = value
        }

    /**
     * A null HMS title also reads as an empty string, and so does a null snippet.
     */
    override var title: String
        get() = marker?.title ?: ""
        set(value) {
            marker?.title = value
        }

    override var snippet: String
        get() = marker?.snippet ?: ""
        set(value) {
            marker?.snippet = value
        }

    /**
     * A new SomeLocation is built from the marker's position on every read.
     */
    override val location: SomeLocation?
        get() = marker?.position?.run { SomeLocation(latitude, longitude) }

    override fun setIcon(resourceId: Int) {
        marker?.setIcon(BitmapDescriptorFactory.fromResource(resourceId))
    }

    override fun setIcon(bitmap: Bitmap) {
        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    override fun showInfoWindow() {
        marker?.showInfoWindow()
    }

    override fun remove() {
        marker?.remove()
    }
}
