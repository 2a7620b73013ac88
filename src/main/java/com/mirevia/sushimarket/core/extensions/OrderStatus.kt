/*
 * Turns an OrderStatus into a string resource id and its text. Several statuses share one label,
 * so the text alone does not identify the status.
 */
package com.mirevia.sushimarket.core.extensions

import android.content.Context
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderStatus

fun OrderStatus.getText(context: Context) = context.getString(this.textRes)

val OrderStatus.textRes: Int get() {
    return when (this) {
        // NONE shares the waiting-for-filling label. NEW, WAITING_FOR_SHOP_CONFIRMATION and
        // CONFIRMED_BY_SHOP all read as accepted. The when is exhaustive, so a new status needs a
        // branch here.
        OrderStatus.NONE, OrderStatus.WAITING_FOR_FILLING -> R.string.status_waiting_for_filling
        OrderStatus.NEW, OrderStatus.WAITING_FOR_SHOP_CONFIRMATION, OrderStatus.CONFIRMED_BY_SHOP -> R.string.status_accepted
        OrderStatus.WAITING_FOR_PAYMENT -> R.string.status_payment_waiting
        OrderStatus.COOKING -> R.string.status_cooking
        OrderStatus.WAITING_FOR_COURIER -> R.string.status_courier_waiting
        OrderStatus.COURIER_DELIVERS_AN_ORDER -> R.string.status_sent
        OrderStatus.COOKED -> R.string.status_cooked
        OrderStatus.CANCELED -> R.string.status_canceled
        OrderStatus.COMPLETED -> R.string.status_done
    }
}
