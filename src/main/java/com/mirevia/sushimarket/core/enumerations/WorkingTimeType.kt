package com.mirevia.sushimarket.core.enumerations

/**
 * Kind of a working-time entry: store hours, online-order hours or delivery hours.
 */
enum class WorkingTimeType(val identifier: String) {
    DEFAULT("default"),
    ONLINE_ORDERS("onlineOrders"),
    DELIVERY("delivery");

    companion object {
        fun from(identifier: String?): WorkingTimeType? = entries.firstOrNull { it.identifier == identifier }
    }
}
