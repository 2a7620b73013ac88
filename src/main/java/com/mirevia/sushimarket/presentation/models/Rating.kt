/*
 * Wraps an integer score. Only exactly 5 is positive, and ratings compare by value.
 */
package com.mirevia.sushimarket.presentation.models

@JvmInline
value class Rating(val value: Int) {
    val isPositive: Boolean
        get() = value == 5

    operator fun compareTo(other: Rating): Int = value.compareTo(other.value)
}
