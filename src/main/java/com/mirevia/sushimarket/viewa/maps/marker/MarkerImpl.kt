package com.mirevia.sushimarket.viewa.maps.marker

import android.graphics.Bitmap

import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.Marker
import com.mirevia.sushimarket.views.maps.marker.SomeMarker
import com.mirevia.sushimarket.views.maps.model.SomeLocation

/**
 * Every call tolerates a null marker. Getters return 0f, empty strings or null, and setters and
 * actions do nothing.
 */
class MarkerImpl(private val marker: Marker?) : SomeMarker() {

    override fun getZIndex(): Float = marker?.zIndex ?: 0f

    override fun getTitle(): String = marker?.title ?: ""

    override fun getSnippet(): String = marker?.snippet ?: ""

    override fun getLocation(): SomeLocation? =
        marker?.position?.run { SomeLocation(latitude, longitude) }

    override fun setTitle(value: String) {
        marker?.title = value
    }

    override fun setSnippet(value: String) {
        marker?.snippet = value
    }

    override fun setIcon(resourceId: Int) {
        marker?.setIcon(BitmapDescriptorFactory.fromResource(resourceId))
    }

    override fun setIcon(bitmap: Bitmap) {
        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    override fun showInfoWindow() {
        marker?.showInfoWindow()
    }

    override fun setZIndex(value: Float) {
        marker?.zIndex = value
    }

    override fun remove() {
        marker?.remove()
    }
}
