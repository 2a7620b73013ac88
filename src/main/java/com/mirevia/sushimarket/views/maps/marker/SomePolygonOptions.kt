/*
 * Describes a polygon by its outline points, packed color ints for fill and stroke, and stroke
 * width.
 */
package com.mirevia.sushimarket.views.maps.marker

import androidx.annotation.ColorInt
import com.mirevia.sushimarket.views.maps.model.SomeLocation

data class SomePolygonOptions(
    val locationList: List<SomeLocation>,
    @ColorInt val fillColor: Int,
    @ColorInt val strokeColor: Int,
    val strokeWidth: Float
)
