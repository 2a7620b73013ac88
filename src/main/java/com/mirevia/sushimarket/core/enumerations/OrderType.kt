/*
 * Resolves the order type from an index, an identifier or a boolean; the index and identifier
 * paths default to PICKUP on invalid input.
 */
package com.mirevia.sushimarket.core.enumerations

enum class OrderType(val identifier: String) {
    DELIVERY("delivery"),
    PICKUP("pickup");

    val isDelivery get() = this == DELIVERY

    val isPickup get() = this == PICKUP

    companion object {

        @JvmStatic
        fun get(position: Int?) : OrderType {
            // Null becomes -1, which is outside entries.indices, so null, 5 or -3 all give PICKUP,
            // while 0 gives DELIVERY.
            val newIndex = position ?: -1
            return if (newIndex in entries.indices) entries[newIndex] else PICKUP
        }

        @JvmStatic
        fun from(identifier: String?): OrderType {
            return entries.firstOrNull { it.identifier == identifier } ?: PICKUP
        }

        @JvmStatic
        fun from(isDelivery: Boolean): OrderType {
            return if (isDelivery) DELIVERY else PICKUP
        }
    }
}
