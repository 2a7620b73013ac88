package com.mirevia.sushimarket

import android.app.Activity
import android.view.View
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.mirevia.sushimarket.presentation.screens.map.MapActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity

/** What a person does on the screens of the launcher flow. */
object StartFlow {

    /** On the map of a first run, picks the first pickup store the map shows. */
    fun act(driver: ScreenDriver, activity: Activity) {
        if (activity !is MapActivity) return
        var map: HuaweiMap? = null
        ScreenDriver.find<MapView>(activity.window.decorView).first().getMapAsync { map = it }
        driver.idle(500)
        val marker = map!!.markers.first()
        map!!.performMarkerClick(marker)
        driver.idle(300)
        activity.findViewById<View>(R.id.pick_store_button).performClick()
    }

    fun menuShowsProducts(activity: Activity): Boolean =
        activity is MenuActivity && ScreenDriver.texts(activity).isNotEmpty()
}
