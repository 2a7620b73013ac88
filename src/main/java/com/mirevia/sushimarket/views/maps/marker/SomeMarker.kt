/*
 * Abstract map marker: implementations expose position, editable text and stacking order, and
 * handle removal, icons and info windows.
 */
package com.mirevia.sushimarket.views.maps.marker

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.mirevia.sushimarket.views.maps.model.SomeLocation

abstract class SomeMarker {

    /**
     * May be null, so callers must check it before use.
     */
    abstract val location: SomeLocation?

    abstract var title: String

    abstract var snippet: String

    abstract var zIndex: Float

    abstract fun remove()

    abstract fun setIcon(bitmap: Bitmap)

    abstract fun setIcon(@DrawableRes resourceId: Int)

    abstract fun showInfoWindow()
}
