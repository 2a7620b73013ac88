/*
 * Models gifts offered against an order total and tracks, per instance, whether each is selected
 * and which button state to show. Each subtype decides eligibility from the order sum. Both
 * trySetSelected and updateWithOrderSum recompute selection and button state from that check, so a
 * selection is dropped once the sum stops qualifying. Subclass init blocks apply the
 * construction-time sum, and the companion maps GiftOutput and PresentOutput schemas into the two
 * kinds.
 */
package com.mirevia.sushimarket.presentation.models

import com.mirevia.sushimarket.core.schemas.GiftOutput
import com.mirevia.sushimarket.core.schemas.PresentOutput

sealed class Gift {

    abstract val id: String
    abstract val name: String
    abstract val description: String
    abstract val amount: Double
    abstract val quantity: Int
    abstract val minOrderSum: Double
    abstract val addAutomatically: Boolean
    abstract val imageUrl: String

    /**
     * Declared outside the data class constructors, so it takes no part in the subclasses' equals,
     * hashCode or copy.
     */
    var isSelected: Boolean = false
        private set
    /**
     * Holds only until the subclass init block runs updateWithOrderSum.
     */
    var buttonState: GiftButtonState = GiftButtonState.DISABLED_ADD
        private set

    abstract fun isEnabled(orderSum: Double): Boolean

    fun trySetSelected(isSelected: Boolean, orderSum: Double) {
        // A selection request only sticks when the gift is enabled. For example, with minOrderSum
        // 1000 and orderSum 800, requesting true leaves it false and the button DISABLED_ADD.
        this.isSelected = isEnabled(orderSum) && isSelected
        this.updateWithOrderSum(orderSum)
    }

    fun updateWithOrderSum(orderSum: Double) {
        val isEnabled = this.isEnabled(orderSum)
        this.isSelected = this.isSelected && isEnabled
        // Selection is checked first, so a selected, enabled gift shows REMOVE rather than ADD.
        this.buttonState = when {
            this.isSelected -> GiftButtonState.REMOVE
            isEnabled -> GiftButtonState.ADD
            else -> GiftButtonState.DISABLED_ADD
        }
    }

    data class Standard(
        override val id: String,
        override val name: String,
        override val description: String,
        override val amount: Double,
        override val quantity: Int,
        override val minOrderSum: Double,
        override val addAutomatically: Boolean,
        override val imageUrl: String,
        private val initialOrderSum: Double,
    ) : Gift() {
        init {
            updateWithOrderSum(initialOrderSum)
        }

        override fun isEnabled(orderSum: Double): Boolean {
            // The check is inclusive: a sum equal to minOrderSum enables the gift.
            return orderSum >= minOrderSum
        }
    }

    data class Present(
        override val id: String,
        override val name: String,
        override val description: String,
        override val amount: Double,
        override val quantity: Int,
        override val imageUrl: String,
        private val initialOrderSum: Double,
    ) : Gift() {
        override val addAutomatically: Boolean
            get() = false
        override val minOrderSum: Double
            get() = 0.0

        init {
            updateWithOrderSum(initialOrderSum)
        }

        override fun isEnabled(orderSum: Double): Boolean {
            // The check is strict: a sum of exactly 0.0 keeps the present disabled.
            return orderSum > minOrderSum
        }
    }

    companion object {
        /**
         * Standard gifts always get quantity 1, and their amount comes from priceRub.
         */
        fun build(obj: GiftOutput, orderSum: Double): Standard {
            return Standard(
                id = obj.id,
                name = obj.name,
                description = obj.description,
                amount = obj.priceRub,
                quantity = 1,
                minOrderSum = obj.minOrderSum,
                addAutomatically = obj.addAutomatically,
                imageUrl = obj.imageUrl,
                initialOrderSum = orderSum,
            )
        }

        fun build(obj: PresentOutput, orderSum: Double): Present {
            return Present(
                id = obj.id,
                name = obj.name,
                description = obj.description,
                amount = obj.amount,
                quantity = obj.quantity,
                imageUrl = obj.imageUrl,
                initialOrderSum = orderSum,
            )
        }
    }
}
