/*
 * Models the rows of a cart screen as one sealed type and builds their display order from the
 * cart's data in a single pass.
 */
package com.mirevia.sushimarket.presentation.adapters.cart

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.presentation.models.Gift

sealed class CartListItem {
    data class Header(val titleRes: Int) : CartListItem()
    data class GiftItem(val gift: Gift.Standard) : CartListItem()
    data class ProductItem(val product: CartProductEntity, val isAvailable: Boolean) : CartListItem()
    data class AdditionalProducts(val products: List<ProductOutput>) : CartListItem()
    data class PresentItem(val present: Gift.Present) : CartListItem()
    data class PackagingItem(val packaging: PackagingOutput) : CartListItem()
    data object GoToMenu : CartListItem()

    companion object {
        fun buildCartList(
            products: List<CartProductEntity>,
            notAvailableProducts: List<CartProductEntity>,
            additionalProducts: List<ProductOutput>,
            gifts: List<Gift.Standard>,
            presents: List<Gift.Present>,
            packaging: List<PackagingOutput>
        ): List<CartListItem> {
            return mutableListOf<CartListItem>().apply {
                // The cart counts as empty only when both product lists are empty; additional
                // products, presents and packaging do not change this.
                val isEmpty = products.isEmpty() && notAvailableProducts.isEmpty()

                // Gifts are added first in every case, so an empty cart still lists them before
                // the GoToMenu row, which ends the list.
                gifts.forEach { add(GiftItem(it)) }

                if (isEmpty) {
                    add(GoToMenu)
                    return@apply
                }

                // The order header needs both available products and gifts. For example, two gifts
                // and one product give GiftItem, GiftItem, Header, ProductItem, while a cart with
                // only unavailable products gets no header.
                if (products.isNotEmpty() && gifts.isNotEmpty()) {
                    add(Header(R.string.activity_cart_your_order))
                }
                products.forEach { add(ProductItem(it, true)) }
                // Unavailable products come after the available ones and are marked with
                // isAvailable false.
                notAvailableProducts.forEach { add(ProductItem(it, false)) }

                if (additionalProducts.isNotEmpty()) add(Header(R.string.activity_cart_do_not_forget_add))
                // All additional products share one row after their header, while presents and
                // packaging get one row each.
                if (additionalProducts.isNotEmpty()) add(AdditionalProducts(additionalProducts))

                if (presents.isNotEmpty()) add(Header(R.string.activity_cart_compliments))
                presents.forEach { add(PresentItem(it)) }

                if (packaging.isNotEmpty()) add(Header(R.string.activity_cart_packaging))
                packaging.forEach { add(PackagingItem(it)) }
            }
        }
    }
}
