/*
 * Counts the paid lines of a CartManager's cart.
 */
package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.managers.CartManager

/**
 * Products whose price times count is not positive add nothing; for example, count 2 at price 0
 * adds 0.
 */
fun CartManager.getPaidProductsCount() = getAvailableProducts().sumBy { it.count * (if (it.price * it.count > 0) 1 else 0) }

fun CartManager.getPaidPackagingCount(): Int = getPackagingList().sumBy { it.currentCount * (if (it.currentCount * it.productPriceRub > 0) 1 else 0) }

/**
 * Selected gifts count as one, however many there are.
 */
fun CartManager.getPaidGiftCount(): Int = if (getSelectedGiftIds().isNotEmpty()) 1 else 0
