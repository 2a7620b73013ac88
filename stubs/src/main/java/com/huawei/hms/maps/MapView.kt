// Stand-in for com.huawei.hms.maps.MapView and MapsInitializer (HMS Map Kit, not served): a plain
// view that hands its HuaweiMap to getMapAsync callbacks once created; the lifecycle calls are kept
// for the map's users and do nothing else.
package com.huawei.hms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val map = HuaweiMap(this)

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroy() {}
    open fun onLowMemory() {}
    open fun onSaveInstanceState(outState: Bundle) {}
}

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context) {}
}
