/*
 * Opens the offers screen for the chosen pickup store and checks that the promotions appear in the
 * order the backend stub returns them. The titles are not read from laid-out rows. Instead, each
 * position is bound into a fresh view holder, so every item is read whether or not it is on
 * screen.
 */
package com.mirevia.sushimarket.presentation.screens.offers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.presentation.adapters.OfferAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OffersActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        StandIn.choosePickupStore()
    }

    @Test
    fun offersOfTheCityAreListedInTheirOrder() {
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_offers)
        // Loading is asynchronous, so the test waits for the first non-empty adapter.
        StandIn.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }

        val adapter = list.adapter as OfferAdapter
        // Binding each position into a new holder reads every item's title even when the
        // RecyclerView has laid out no rows. View type 0 is passed to createViewHolder for all
        // positions.
        val titles = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.title).text.toString()
        }
        // The stand-in's promotions for pickup in Tomsk, by their order.
        assertEquals(listOf("−10% по промокоду SALE10", "Самовывоз за 20 минут", "Подарок к заказу от 1500 ₽"), titles)
    }
}
