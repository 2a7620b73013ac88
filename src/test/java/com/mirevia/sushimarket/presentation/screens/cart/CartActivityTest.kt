package com.mirevia.sushimarket.presentation.screens.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.toCartProduct
import com.mirevia.sushimarket.core.schemas.requests.GetProductRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.presentation.adapters.CartAdapter
import com.mirevia.sushimarket.presentation.dialogs.AdditionalProductsBottomSheet
import com.mirevia.sushimarket.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        StandIn.choosePickupStore()
    }

    /** Names in the rows the cart list shows, in order. */
    private fun shownProductNames(list: RecyclerView): List<String> {
        // Binds each adapter position into a freshly created holder so every row can be read. Rows
        // with no product name view are skipped by mapNotNull, so non-product rows drop out of the
        // result.
        val adapter = list.adapter as CartAdapter
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.text_product_name)?.text?.toString()
        }
    }

    @Test
    fun cartShowsItsLinesAndTheTotalOfTheStandInsPrices() {
        runBlocking {
            // Product 101 is added twice with quantity 1 each time. The single name asserted below
            // shows the two additions end up as one line.
            for (id in listOf("101", "101")) {
                val product = (StandIn.api.getProduct(GetProductRequest().apply { productId = id }) as NetworkResult.Success).data.value
                StandIn.cart.addProduct(product.toCartProduct(false, true), 1)
            }
        }
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.activity_cart_products)
        // Waits for both the validateOrder request and a populated list, since each arrives
        // asynchronously.
        StandIn.waitUntil { BackendStub.requests("v2/validateOrder").isNotEmpty() && (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals(listOf("Филадельфия"), shownProductNames(list))
        // 2 × 459 ₽ for the rolls, plus the packaging the stand-in adds to rolls: one container
        // (15 ₽) and one bag (10 ₽).
        val total = 2 * 459.0 + 15 + 10
        // The expected label is built with formatPrice and the settings' currency sign, as on
        // screen. Here 2 × 459 + 15 + 10 gives 943.0 before formatting.
        assertEquals("${total.formatPrice()} ${StandIn.settings.currencySign}",
            activity.findViewById<TextView>(R.id.activity_cart_sum).text.toString())
    }

    @Test
    fun addOnSheetKeepsItsProductsWhenTheCartIsRecreated() {
        StandIn.signIn()
        runBlocking {
            val product = (StandIn.api.getProduct(GetProductRequest().apply { productId = "101" }) as NetworkResult.Success).data.value
            StandIn.cart.addProduct(product.toCartProduct(false, true), 1)
        }
        val controller = Robolectric.buildActivity(CartActivity::class.java).setup()
        val sheets = { controller.get().supportFragmentManager.fragments.filterIsInstance<AdditionalProductsBottomSheet>() }
        val ready = controller.get().findViewById<TextView>(R.id.activity_cart_ready)
        StandIn.waitUntil { BackendStub.requests("v2/validateOrder").isNotEmpty() && ready.isEnabled }
        ready.performClick()
        StandIn.waitUntil { sheets().isNotEmpty() }

        // recreate destroys and rebuilds the activity, so the sheet comes back through the
        // fragment manager's saved state rather than through another click.
        controller.recreate()
        // The first is the sheet the system restored; the stand-in's three add-ons, none in the cart.
        StandIn.waitUntil { sheets().firstOrNull()?.view != null }
        val list = sheets().first().requireView().findViewById<RecyclerView>(R.id.recycler_products)
        assertEquals(3, list.adapter?.itemCount)
    }
}
