/*
 * Tests CartManager on a CartRepository over an in-memory Room database and a SettingsManager over
 * Robolectric preferences. Cart rows come from CartProductEntity.get with shared filler fields,
 * and validation answers are parsed from JSON into ProductOutput. This way each test sets only
 * price, pack size and modifiers. The tests cover splitting rows by modifiers, counting by whole
 * packs, deleting and clearing, and how replaceProductInCart reprices, rounds to packs and sets
 * products aside.
 */
package com.mirevia.sushimarket.managers

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.data.database.AppDatabase
import com.mirevia.sushimarket.data.model.entities.CartProductAdditionalFieldsEntity
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.data.model.entities.GroupModifiersEntity
import com.mirevia.sushimarket.data.model.entities.ModifierEntity
import com.mirevia.sushimarket.data.repository.CartRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A new database is made for each test instance. Main-thread queries are allowed because the
     * cart calls here run synchronously on the test thread, and closeDb releases the database
     * after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val settings = SettingsManager(
        SharedPreferencesManager(context.getSharedPreferences("preferences", Context.MODE_PRIVATE), Gson())
    )
    private val cart = CartManager(CartRepository(db.cartDao), settings)

    @After
    fun closeDb() = db.close()

    /**
     * Positional filler. Its category, supplier, order and weight-unit values are repeated in
     * validated(), so stored and validated products differ only where a test sets them.
     */
    private val fields = CartProductAdditionalFieldsEntity(
        "category", "supplierCategory", true, null, "", "supplier", "1", emptyList(), emptyList(),
        0, 0, 0, 0, "", "", "g", 1, false, false, false, false, false, "", 0.0
    )

    private fun product(
        productId: String,
        price: Double,
        packSize: Int = 1,
        modifiers: List<ModifierEntity> = emptyList(),
        groups: List<GroupModifiersEntity> = emptyList()
    ) = CartProductEntity.get(
        productId, "name", "compose", null, price, packSize, 0,
        false, false, true, modifiers, groups, fields
    )

    @Test
    fun productsWithOtherModifiersTakeTheirOwnRowAndCountInTheTotal() {
        val plain = product("roll", 100.0)
        // Same productId as plain, but with a sauce chosen twice (fifth argument) at 25 each,
        // within a 0..3 limit. The cart therefore keeps it as a separate row with its own id.
        val withSauce = product("roll", 100.0, modifiers = listOf(ModifierEntity(1, "sauce", 0, 3, 2, 25.0)))
        // One group allowing exactly one choice, with big chosen once at 40 and small not chosen,
        // so the pizza costs 200 + 40.
        val withSize = product(
            "pizza", 200.0,
            groups = listOf(
                GroupModifiersEntity(
                    7, "size", 1, 1,
                    listOf(ModifierEntity(2, "big", 0, 1, 1, 40.0), ModifierEntity(3, "small", 0, 1, 0, 0.0))
                )
            )
        )

        cart.addProduct(plain)
        cart.addProduct(plain)
        cart.addProduct(withSauce)
        cart.addProduct(withSize)

        assertNotEquals(plain.id, withSauce.id)
        // getProductsCount counts rows (plain, sauce roll, pizza), while getProductCount sums
        // pieces per productId: 2 + 1 rolls.
        assertEquals(3, cart.getProductsCount())
        assertEquals(3, cart.getProductCount("roll"))
        assertEquals(2, cart.getProductCountById(plain.id))
        // 2 x 100 + 1 x (100 + 2 x 25) + 1 x (200 + 40)
        assertEquals(590.0, cart.availableProductsSum, 0.001)
        assertEquals(590.0, cart.orderSumWithGiftAndPackaging, 0.001)
        // blockingFirst returns here only because these streams give their current value on
        // subscription.
        assertEquals(590.0, cart.cartProductSumChanged().blockingFirst(), 0.001)
        assertEquals(3, cart.cartProductCountChanged().blockingFirst())
    }

    @Test
    fun countChangesByWholePacksAndTheLastPackRemovesTheRow() {
        // The price is per piece and a pack holds 2, so each add or decrease moves the count by 2.
        // After two adds, 4 pieces cost 200.
        val set = product("set", 50.0, packSize = 2)

        cart.addProduct(set)
        cart.addLastProduct(set)
        assertEquals(4, cart.getProductCount("set"))
        assertEquals(200.0, cart.availableProductsSum, 0.001)

        cart.decreaseProduct(set)
        assertEquals(2, cart.getProductCount("set"))

        // Taking the last pack brings the count to 0 and removes the row, so both the row count
        // and the sum stream drop to zero.
        cart.decreaseProduct(set)
        assertEquals(0, cart.getProductCount("set"))
        assertEquals(0, cart.getProductsCount())
        assertEquals(0.0, cart.cartProductSumChanged().blockingFirst(), 0.001)
    }

    @Test
    fun deleteRemovesOneRowAndClearEmptiesTheCartAndTheOrderId() {
        val plain = product("roll", 100.0)
        val withSauce = product("roll", 100.0, modifiers = listOf(ModifierEntity(1, "sauce", 0, 3, 1, 25.0)))
        cart.addProduct(plain)
        cart.addProduct(withSauce)

        // Deletes by row id, so the sauce roll with the same productId stays, leaving 100 + 25.
        cart.deleteProduct(plain)
        assertEquals(listOf(withSauce.id), cart.getAvailableProducts().map { it.id })
        assertEquals(125.0, cart.availableProductsSum, 0.001)

        // clear() also gives settings a new orderId, so the old one is kept for comparison.
        val orderId = settings.orderId
        cart.clear()
        assertTrue(cart.getAvailableProducts().isEmpty())
        assertEquals(0, cart.cartProductCountChanged().blockingFirst())
        assertNotEquals(orderId, settings.orderId)
    }

    private fun validated(id: String, price: Double, packSizes: String, modifiers: String = "[]", groups: String = "[]") =
        Gson().fromJson(
            """{"id":"$id","categoryId":"category","supplierCategoryId":"supplierCategory","isVisible":true,
            "name":"name","count":1,"description":"","supplierId":"supplier","order":"1","previewImageUrls":[],
            "imageUrls":[],"compose":"compose","energy":0,"protein":0,"fat":0,"carbohydrates":0,"weight":"",
            "allergen":"","weightUnit":"g","priceRub":$price,"modifiers":$modifiers,"groupModifiers":$groups,
            "packSizes":$packSizes,"supplierPackagingCategoryId":"","packagingSize":0}""",
            ProductOutput::class.java
        )

    @Test
    fun validationSetsAsideProductsWhoseModifiersNoLongerFitAndRoundsCountsToPacks() {
        cart.addProduct(product("roll", 100.0, modifiers = listOf(ModifierEntity(1, "sauce", 0, 3, 2, 25.0))))
        cart.addProduct(product("set", 50.0), 3)

        // The roll row holds 2 sauces, but the sauce limit is now 1, so the roll is set aside. The
        // set's 3 pieces round up to 4 for packs of 2, and at the new price of 60 that is 240.
        cart.replaceProductInCart(
            listOf(
                validated("roll", 100.0, "[1]", """[{"id":1,"name":"sauce","min":0,"max":1,"price":25}]"""),
                validated("set", 60.0, "[2]")
            )
        )

        assertEquals(listOf("roll"), cart.getNotAvailableProducts().map { it.productId })
        assertEquals(listOf("set"), cart.getAvailableProducts().map { it.productId })
        assertEquals(4, cart.getProductCount("set"))
        assertEquals(240.0, cart.availableProductsSum, 0.001)
    }

    @Test
    fun validationSetsAsideProductsWhoseGroupLimitsNoLongerFit() {
        val size = GroupModifiersEntity(7, "size", 0, 1, listOf(ModifierEntity(2, "big", 0, 1, 1, 40.0)))
        cart.addProduct(product("pizza", 200.0, groups = listOf(size)))
        cart.addProduct(product("set", 50.0))

        // One big is chosen in a group that now requires exactly 2, so the pizza is set aside and
        // only the set's 50 stays in the sum.
        cart.replaceProductInCart(
            listOf(
                validated("pizza", 200.0, "[1]", groups = """[{"id":7,"name":"size","min":2,"max":2,
                    "modifiers":[{"id":2,"name":"big","min":0,"max":2,"price":40}]}]"""),
                validated("set", 50.0, "[1]")
            )
        )

        assertEquals(listOf("pizza"), cart.getNotAvailableProducts().map { it.productId })
        assertEquals(50.0, cart.availableProductsSum, 0.001)
    }
}
