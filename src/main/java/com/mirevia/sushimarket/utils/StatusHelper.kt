package com.mirevia.sushimarket.utils

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.extensions.textRes

/**
 * How an order status is shown in the order history: its name and its colour.
 */
object StatusHelper {

    @JvmStatic
    fun getStatusResources(): Map<OrderStatus, Int> = OrderStatus.entries.associateWith { it.textRes }

    /**
     * A cancelled order shows red, a completed one green, any other the dark text colour.
     */
    @JvmStatic
    fun getStatusColor(status: OrderStatus): Int = when (status) {
        OrderStatus.CANCELED -> R.color.red
        OrderStatus.COMPLETED -> R.color.green
        else -> R.color.dark_grey
    }
}
