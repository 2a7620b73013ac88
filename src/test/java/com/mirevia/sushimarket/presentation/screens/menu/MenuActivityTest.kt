package com.mirevia.sushimarket.presentation.screens.menu

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.requests.GetUnreadMessagesCountRequest
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.presentation.StandIn
import com.mirevia.sushimarket.presentation.adapters.ProductAdapter
import com.mirevia.sushimarket.presentation.screens.products.ProductsFragment
import com.mirevia.sushimarket.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        StandIn.choosePickupStore()
    }

    @Test
    fun menuListsTheCategoriesAndEachOnesProducts() {
        val catalogue = BackendStub.catalogue()
        val products = catalogue.getAsJsonArray("products").map { it.asJsonObject }
            .filter { it["isVisible"].asBoolean }
        // Categories are matched to products by supplierCategoryId equal to the category's
        // supplierId, so categories with no visible product are left out.
        val categories = catalogue.getAsJsonArray("categories").map { it.asJsonObject }
            .filter { category -> products.any { it["supplierCategoryId"].asString == category["supplierId"].asString } }

        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.activity_menu_category_viewpager)
        StandIn.waitUntil { (pager.adapter?.count ?: 0) > 0 }

        assertEquals(categories.map { it["name"].asString }, (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        categories.forEachIndexed { index, category ->
            pager.currentItem = index
            // After the page change, the first ProductsFragment that is resumed and has a view is
            // taken as the current page.
            val page = activity.supportFragmentManager.fragments
                .filterIsInstance<ProductsFragment>().first { it.isResumed && it.view != null }
            val list = page.requireView().findViewById<RecyclerView>(R.id.fragment_products_recycler_view)
            val expected = products.filter { it["supplierCategoryId"].asString == category["supplierId"].asString }
            StandIn.waitUntil { list.adapter?.itemCount == expected.size }
            val adapter = list.adapter as ProductAdapter
            // Each position is bound into a new holder so every row's name can be read, not only
            // the rows a layout pass would create.
            val names = (0 until adapter.itemCount).map { position ->
                val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
                adapter.bindViewHolder(holder, position)
                holder.itemView.findViewById<TextView>(R.id.text_product_name).text.toString()
            }
            assertEquals(expected.map { it["name"].asString }, names)
        }
    }

    @Test
    fun pushBannerMarksReadOnlyTheNotificationItShows() {
        StandIn.signIn()
        // A lambda, so each call fetches the current unread count from the stub using the
        // signed-in session.
        val unread = { runBlocking { (StandIn.api.getUnreadMessagesCount(GetUnreadMessagesCountRequest(StandIn.settings.session)) as NetworkResult.Success).data.value } }
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java).putExtra("isFromPush", true)
        Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        // The count dropping below two shows that the push handling has marked something read.
        StandIn.waitUntil { unread() < 2 }

        // The banner shows the newest of the two unread notifications; the older one stays unread.
        assertEquals(1, unread())
    }
}
