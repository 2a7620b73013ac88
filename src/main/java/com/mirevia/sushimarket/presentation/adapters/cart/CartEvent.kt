/*
 * Events a cart list sends to its listener: data objects for events without arguments, and data
 * classes carrying a product, a flag, a message, or a gift with its enabled state.
 */
package com.mirevia.sushimarket.presentation.adapters.cart

import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.presentation.models.Gift

sealed class CartEvent {
    data object UpdateCart : CartEvent()
    data object GoToMenu : CartEvent()
    data class ProductClick(val product: ProductOutput?) : CartEvent()
    data class ShowBottomSection(val show: Boolean) : CartEvent()
    data class UnavailableClick(val message: String) : CartEvent()
    data class GiftClick(val gift: Gift.Standard, val enabled: Boolean) : CartEvent()
}
