/*
 * Single callback through which cart code hands each CartEvent to its handler.
 */
package com.mirevia.sushimarket.presentation.adapters.cart

interface CartEventListener {
    fun onCartEvent(event: CartEvent)
}
