/*
 * Parses order status strings into a lifecycle enum, maps unknown values to NONE, and exposes
 * flags for the active, completed and awaiting-payment states.
 */
package com.mirevia.sushimarket.core.enumerations

enum class OrderStatus(val identifier: String) {
    NONE(""),
    WAITING_FOR_FILLING("waiting_for_filling"),
    NEW("new"),
    WAITING_FOR_SHOP_CONFIRMATION("waiting_for_shop_confirmation"),
    CONFIRMED_BY_SHOP("confirmed_by_shop"),
    COOKING("cooking"),
    COOKED("cooked"),
    WAITING_FOR_COURIER("waiting_for_courier"),
    COURIER_DELIVERS_AN_ORDER("courier_delivers_an_order"),
    COMPLETED("completed"),
    CANCELED("canceled"),
    WAITING_FOR_PAYMENT("waiting_for_payment");

    /**
     * Any status other than CANCELED or COMPLETED counts as active, including NONE from unknown
     * input.
     */
    val isActive get() = this != CANCELED && this != COMPLETED

    val isCompleted get() = this == COMPLETED

    val waitingForPayment get() = this == WAITING_FOR_PAYMENT

    companion object {
        @JvmStatic
        fun from(identifier: String?): OrderStatus {
            // The match is exact and case-sensitive; null gives NONE.
            return OrderStatus.entries.firstOrNull { it.identifier == identifier } ?: NONE
        }
    }
}
