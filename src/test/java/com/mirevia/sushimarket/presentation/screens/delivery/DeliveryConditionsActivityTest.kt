/*
 * Opens the delivery conditions map for the stub's tomsk city. It checks that one polygon is drawn
 * for each tomsk zone in the catalogue. It also checks that a tap inside the centre zone adds a
 * marker whose title and snippet show that zone's delivery amount and minimum order sum.
 */
package com.mirevia.sushimarket.presentation.screens.delivery

import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.LatLng
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryConditionsActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        StandIn.choosePickupStore(cityId = "tomsk")
    }

    @Test
    fun showsTheZonesWithTheirMinimumSums() {
        val screen = Robolectric.buildActivity(DeliveryConditionsActivity::class.java).setup().get()
        var map: HuaweiMap? = null
        // The map arrives through a callback, so it is kept in a var, and the waits below first
        // need it to be non-null.
        screen.findViewById<MapView>(R.id.map_view).getMapAsync { map = it }
        val zones = BackendStub.catalogue().getAsJsonArray("deliveryZones").map { it.asJsonObject }
            .filter { it["cityId"].asString == "tomsk" }
        StandIn.waitUntil { map?.polygons?.size == zones.size }

        map!!.performMapClick(LatLng(56.48, 84.95))
        StandIn.waitUntil { map!!.markers.isNotEmpty() }

        val center = zones.single { it["_id"].asString == "z-tomsk-center" }
        // The marker produced by the tap is taken to be the last one in the list.
        val marker = map!!.markers.last()
        assertTrue(marker.title!!.contains(center["deliveryAmount"].asString))
        assertTrue(marker.snippet!!.contains(center["minAmountOrderSum"].asString))
        assertEquals(zones.size, map!!.polygons.size)
    }
}
