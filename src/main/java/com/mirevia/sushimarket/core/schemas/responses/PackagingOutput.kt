package com.mirevia.sushimarket.core.schemas.responses

import com.mirevia.sushimarket.core.schemas.OrderItemOutput

class PackagingOutput : OrderItemOutput() {

    @Transient
    var enable: Boolean = true
        set(value) {
            // Packaging can only be turned off when the client is allowed to refuse it
            val enable = if (!value && isClientCanRefuse == false) {
                true
            } else {
                value
            }
            // Disabling zeroes currentCount and enabling copies count; currentCount stays 0 until
            // enable is first assigned.
            currentCount = if (enable == false) 0 else count
            field = enable
        }

    @Transient
    var currentCount: Int = 0
}
