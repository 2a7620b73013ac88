package com.mirevia.sushimarket.presentation.screens.map

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.presentation.dialogs.StoresBottomSheet
import com.mirevia.sushimarket.presentation.models.CountrySingleton

import com.mirevia.sushimarket.presentation.screens.map.delivery.DeliveryFragment
import com.mirevia.sushimarket.presentation.screens.map.pickup.PickupFragment
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.stub.backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

    /**
     * A getter, so it reads the application from ApplicationProvider on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() = StandIn.start()

    /** The country browsed on the map is process-wide (request headers read it); the next test starts without it. */
    @After
    fun tearDown() {
        CountrySingleton.country = null
        CountrySingleton.countries = listOf()
    }

    private fun open(isDelivery: Boolean): MapActivity {
        val map = Robolectric.buildActivity(MapActivity::class.java, MapActivity.getIntent(app, isDelivery)).setup().get()
        StandIn.waitUntil {
            val fragment = map.supportFragmentManager.findFragmentById(R.id.map_ui_container)
            // The fragment's type is checked as well as its view, since only the fragment for the
            // requested mode counts as opened.
            fragment?.view != null && (if (isDelivery) fragment is DeliveryFragment else fragment is PickupFragment)
        }
        return map
    }

    /** A tap on a list row, the list laid out as on a phone screen first. */
    private fun clickItem(list: RecyclerView, position: Int) {
        // Without a measure and layout pass the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun choosesADeliveryAddressBySearch() {
        val map = open(isDelivery = true)
        val street = map.findViewById<EditText>(R.id.street_input)
        val suggestions = map.findViewById<RecyclerView>(R.id.recycler_address_suggestions)
        street.requestFocus()
        street.setText("Ленина")
        StandIn.waitUntil { (suggestions.adapter?.itemCount ?: 0) > 0 }
        clickItem(suggestions, 0)
        // Choosing the suggestion fills in the house number, here 40, so the test waits for that
        // before going on.
        StandIn.waitUntil { street.text.toString().contains("40") }

        map.findViewById<EditText>(R.id.flat_input).setText("12")
        map.findViewById<View>(R.id.button_next).performClick()
        StandIn.waitUntil { StandIn.settings.deliveryAddress != null }

        val address = StandIn.settings.deliveryAddress!!
        assertEquals("пр. Ленина", address.street)
        assertEquals("40", address.houseNumber)
        assertEquals("12", address.houseRoom)
        assertTrue(StandIn.settings.isDelivery)

        // A new MenuActivity reads the stored address, so its header should show the street and
        // house joined, as in "пр. Ленина, 40".
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val header = menu.findViewById<TextView>(R.id.address)
        StandIn.waitUntil { header.text.contains("пр. Ленина, 40") }
    }

    @Test
    fun choosesAPickupStore() {
        val map = open(isDelivery = false)
        val pickup = map.supportFragmentManager.findFragmentById(R.id.map_ui_container) as PickupFragment
        var hmsMap: HuaweiMap? = null
        map.findViewById<MapView>(R.id.map_view).getMapAsync { hmsMap = it }
        val catalogue = BackendStub.catalogue()
        // Expected marker count: stores whose cityId equals the supplierId of a city with country
        // code ru.
        val ruCities = catalogue.getAsJsonArray("cities").map { it.asJsonObject }
            .filter { it["countryCode"].asString == "ru" }.map { it["supplierId"].asString }
        val ruStores = catalogue.getAsJsonArray("stores").count { it.asJsonObject["cityId"].asString in ruCities }
        // Markers appear through the asynchronous map callback, so the test waits until their
        // count matches the stub's Russian stores.
        StandIn.waitUntil { hmsMap?.markers?.size == ruStores }

        pickup.requireView().findViewById<View>(R.id.button_search).performClick()
        // The sheet lives in the pickup fragment's child fragment manager under the
        // StoresBottomSheet tag.
        StandIn.waitUntil { pickup.childFragmentManager.findFragmentByTag("StoresBottomSheet")?.view != null }
        val sheet = pickup.childFragmentManager.findFragmentByTag("StoresBottomSheet") as StoresBottomSheet
        val stores = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_stores)
        StandIn.waitUntil { stores.adapter?.itemCount == ruStores }
        clickItem(stores, 0)

        val shown = pickup.requireView().findViewById<TextView>(R.id.address)
        StandIn.waitUntil { shown.text.isNotEmpty() }
        // The first store keeps the same hours all week: one line, the days in weekday order.
        assertEquals("Every day from 10:00 – 23:00", pickup.requireView().findViewById<TextView>(R.id.working_time).text.toString())

        pickup.requireView().findViewById<View>(R.id.pick_store_button).performClick()
        StandIn.waitUntil { StandIn.settings.pickupStore != null }

        // The address shown for the chosen store must be the one saved in the settings.
        assertEquals(shown.text.toString(), StandIn.settings.pickupStore!!.address)
        assertFalse(StandIn.settings.isDelivery)
    }
}
