package com.mirevia.sushimarket.viewa.maps

import android.content.Context
import android.util.AttributeSet
import com.huawei.hms.maps.MapView
import com.mirevia.sushimarket.views.maps.SomeMap

/**
 * The HMS map view, handing out its map as a SomeMap.
 */
class MapViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs) {

    fun getMapAsync(callback: (SomeMap) -> Unit) {
        super.getMapAsync { callback(SomeMapImpl(it)) }
    }
}
