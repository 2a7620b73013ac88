package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.core.schemas.OrderOutput

/**
 * What the order costs in all: its sum with delivery and packaging, formatted as a price.
 */
fun OrderOutput.getFullPrice(): String =
    ((sumRub ?: 0.0) + (deliveryPriceRub ?: 0.0) + (packagingPriceRub ?: 0.0)).formatPrice()
