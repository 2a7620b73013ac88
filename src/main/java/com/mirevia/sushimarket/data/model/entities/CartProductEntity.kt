/*
 * Models one cart line: a product, its quantity and the modifiers chosen for it. The factory `get`
 * swaps null inputs for defaults and derives the line id from the product id plus an MD5 of the
 * selected modifiers. `getSelectedModifiers` is the one rule for what counts as chosen, and both
 * the id and the total price use it. Modifier counts are mutable, but the id is fixed at creation.
 */
package com.mirevia.sushimarket.data.model.entities

import com.google.gson.Gson
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date

data class CartProductEntity(
    val id: String,
    val productId: String,
    val name: String,
    val compose: String,
    val image: String?,
    val price: Double,
    var packSize: Int,
    var count: Int,
    val isDelivery: Boolean,
    val isOnStop: Boolean,
    val isAvailableProduct: Boolean,
    val modifiers: List<ModifierEntity>,
    val groupModifiers: List<GroupModifiersEntity>,
    val additionalFields: CartProductAdditionalFieldsEntity
) {
    var createdAt: Date? = null
    var updatedAt: Date? = null

    /**
     * Example: price 300 with one selected modifier at 50 and count 2 gives 300 + 50*2 = 400.
     */
    fun priceWithModifiers(): Double = price + selectedModifiers.sumOf { it.price * it.count }

    /**
     * This is recomputed on each read, so it reflects later changes to modifier counts.
     */
    val selectedModifiers: List<ModifierEntity>
        get() = getSelectedModifiers(
            modifiers,
            groupModifiers
        )

    companion object {
        @JvmStatic
        fun get(
            productId: String,
            name: String, compose: String,
            image: String?,
            price: Double?,
            packSize: Int?,
            count: Int,
            isDelivery: Boolean,
            isOnStop: Boolean,
            isAvailableProduct: Boolean,
            modifiers: List<ModifierEntity>?,
            groupModifiers: List<GroupModifiersEntity>?,
            additionalFields: CartProductAdditionalFieldsEntity
        ): CartProductEntity {
            // Only modifiers with a positive count are serialized. Equal selections in the same
            // order therefore yield the same id.
            val jsonString = Gson().toJson(getSelectedModifiers(
                modifiers ?: emptyList(),
                groupModifiers ?: emptyList()
            ))
            // The cart id combines the product id with a hash of its selected modifiers
            val cartId = productId + "_" + md5(jsonString)
            // A null price becomes 0.0, a null packSize becomes 0, and null modifier lists become
            // empty.
            return CartProductEntity(
                cartId,
                productId,
                name,
                compose,
                image,
                price ?: 0.0,
                packSize ?: 0,
                count,
                isDelivery,
                isOnStop,
                isAvailableProduct,
                modifiers ?: emptyList(),
                groupModifiers ?: emptyList(),
                additionalFields
            )
        }

        @JvmStatic
        fun getSelectedModifiers(
            modifiers: List<ModifierEntity>,
            groupModifiers: List<GroupModifiersEntity>
        ): List<ModifierEntity> {
            // Loose modifiers come first, then the group modifiers in group order. That order
            // shapes the hashed JSON.
            return modifiers.filter { it.count > 0 } +
                    groupModifiers.flatMap { it.modifiers }.filter { it.count > 0 }
        }

        @JvmStatic
        private fun md5(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            // Signum 1 keeps the number non-negative. padStart restores the leading zeros that
            // toString(16) drops, giving 32 hex digits.
            return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
        }
    }
}
