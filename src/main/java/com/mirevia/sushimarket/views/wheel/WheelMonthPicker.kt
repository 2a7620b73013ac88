/*
 * Fills the wheel with the numbers 1 to 12, so position 0 holds month 1.
 */
package com.mirevia.sushimarket.views.wheel

import android.content.Context
import android.util.AttributeSet

/**
 * Months as numbers, 1 to 12.
 */
class WheelMonthPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WheelPicker(context, attrs) {

    init {
        setData((1..12).toList())
    }
}
