/*
 * Loads product 101 through the app's getProduct call, shows its details sheet in MenuActivity,
 * adds the first modifier once and confirms. The cart must then hold that product as its only
 * line, with modifier id 1 at count 1.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.requests.GetProductRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDetailsBottomSheetTest {

    @Before
    fun setUp() {
        StandIn.start()
        StandIn.choosePickupStore()
    }

    @Test
    fun productWithAModifierGoesToTheCart() {
        // getProduct suspends, hence runBlocking; the cast to NetworkResult.Success turns a failed
        // load into a ClassCastException.
        val product = runBlocking {
            (StandIn.api.getProduct(GetProductRequest().apply { productId = "101" }) as NetworkResult.Success).data.value
        }
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

        activity.showProductDetails(product)
        StandIn.waitUntil { activity.supportFragmentManager.findFragmentByTag("ProductDetailsBottomSheet")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ProductDetailsBottomSheet")!!.requireView()
        val modifiers = sheet.findViewById<RecyclerView>(R.id.modifier_groups)
        // The sheet's view can exist before its modifier rows are bound, so row 0 is awaited on
        // its own.
        StandIn.waitUntil { modifiers.findViewHolderForAdapterPosition(0) != null }
        // "Двойной лосось", the first modifier of the product, once.
        modifiers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.modifier_add).performClick()
        sheet.findViewById<View>(R.id.button_product_confirm).performClick()

        // single() also fails when confirm added no line or several.
        val line = StandIn.cart.getAvailableProducts().single()
        assertEquals("101", line.productId)
        assertEquals(listOf(1 to 1), line.selectedModifiers.map { it.id to it.count })
    }
}
