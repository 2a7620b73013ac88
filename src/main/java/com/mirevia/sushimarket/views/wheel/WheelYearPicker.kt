/*
 * Shows a range of years on the wheel, with the first year at position 0, so a year is its
 * position plus yearStart. By default the frame runs from 1900 to the current year.
 */
package com.mirevia.sushimarket.views.wheel

import android.content.Context
import android.util.AttributeSet
import java.util.Calendar

class WheelYearPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WheelPicker(context, attrs) {

    private var yearStart = 1900
    private var yearEnd = Calendar.getInstance()[Calendar.YEAR]

    init {
        setYearFrame(yearStart, yearEnd)
    }

    val currentYear: Int
        get() = yearStart + currentItemPosition

    fun setYearFrame(start: Int, end: Int) {
        // Read before the frame changes so that the same year stays selected, clamped to the new
        // frame.
        val selected = currentYear
        yearStart = start
        yearEnd = end
        setData((start..end).toList())
        setSelectedYear(selected)
    }

    /**
     * A year outside the frame selects the nearest end.
     */
    fun setSelectedYear(year: Int) {
        setSelectedItemPosition(year.coerceIn(yearStart, yearEnd) - yearStart, false)
    }
}
