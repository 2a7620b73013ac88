/*
 * Describes a marker's text, icon bitmap and position; title and snippet stay mutable after
 * creation.
 */
package com.mirevia.sushimarket.views.maps.marker

import android.graphics.Bitmap
import com.mirevia.sushimarket.views.maps.model.SomeLocation

data class SomeMarkerOptions(
    var title: String,
    var snippet: String,
    val icon: Bitmap,
    val position: SomeLocation
)
