/*
 * A stateless comparator for sorting OrderPaymentType values.
 */
package com.mirevia.sushimarket.screens.ordering

import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import kotlin.comparisons.compareValues

// Orders payment types by their declaration order.
class OrderingPresenterFillPaymentMethodComparator : java.util.Comparator<OrderPaymentType> {

        /**
         * compareValues on the ordinals is negative when first is declared before second, and zero
         * for the same constant.
         */
        override fun compare(first: OrderPaymentType, second: OrderPaymentType): Int {
            return compareValues(first.ordinal, second.ordinal)
        }
    }
