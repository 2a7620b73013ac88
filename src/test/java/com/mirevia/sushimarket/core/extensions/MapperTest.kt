/*
 * Checks the mapping between ProductOutput and cart lines. The product is parsed from JSON with a
 * base price of 420, one plain modifier priced 30 and one group holding a free modifier. The tests
 * choose modifiers on clones and compare line ids, prices and chosen counts.
 */
package com.mirevia.sushimarket.core.extensions

import com.google.gson.Gson
import com.mirevia.sushimarket.core.schemas.ProductOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** A cart line reopened as a product (cart → product details) maps back onto the same line. */
class MapperTest {

    private val product = Gson().fromJson(
        """{"id":"101","categoryId":"c1","supplierCategoryId":"s1","isVisible":true,"type":"roll","name":"Филадельфия","count":1,
           "description":"","supplierId":"sp101","order":"1","previewImageUrls":["p.png"],"imageUrls":["i.png"],
           "compose":"лосось, сыр","energy":250,"protein":9,"fat":12,"carbohydrates":30,"weight":"250",
           "allergen":"","weightUnit":"г","countInItem":8,"priceRub":420.0,"packSizes":[1],
           "supplierPackagingCategoryId":"","packagingSize":0.0,"isOnStop":false,
           "modifiers":[{"id":7,"name":"Соус","min":0,"max":2,"price":30.0}],
           "groupModifiers":[{"id":3,"name":"Соевый","min":1,"max":1,"modifiers":[{"id":31,"name":"Да","min":0,"max":1,"price":0.0}]}]}""",
        ProductOutput::class.java
    )

    @Test
    fun cartLineRoundTripsThroughProductWithItsModifiers() {
        // Works on a clone, choosing the plain modifier twice and the free one once.
        val chosen = product.clone().apply {
            modifiers[0].count = 2
            groupModifiers[0].modifiers[0].count = 1
        }
        val line = chosen.toCartProduct(isDelivery = true, isAvailableProduct = true)

        val again = line.toProductOutput().toCartProduct(isDelivery = true, isAvailableProduct = true)

        assertEquals(line.id, again.id)
        // 420 + 2 × 30 + 1 × 0 = 480, so both modifier choices survive the round trip.
        assertEquals(480.0, again.priceWithModifiers(), 0.001)
        // Plain modifiers are expected before group ones in selectedModifiers.
        assertEquals(listOf(2, 1), again.selectedModifiers.map { it.count })
        assertEquals(line.additionalFields, again.additionalFields)
        // The original product keeps its own counts: details edit a copy.
        assertEquals(0, product.modifiers[0].count)
    }

    @Test
    fun differentModifierChoicesAreDifferentCartLines() {
        // The cart line id depends on the chosen modifiers, so the same product with one sauce
        // must be a separate line.
        val plain = product.toCartProduct(isDelivery = true, isAvailableProduct = true)
        val withSauce = product.clone().apply { modifiers[0].count = 1 }.toCartProduct(isDelivery = true, isAvailableProduct = true)

        assertNotEquals(plain.id, withSauce.id)
    }
}
