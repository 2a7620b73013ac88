/*
 * Fills the wheel with the day numbers of the held year and month, rebuilt whenever either
 * changes, and maps positions to days.
 */
package com.mirevia.sushimarket.views.wheel

import android.content.Context
import android.util.AttributeSet
import java.util.Calendar

/**
 * The days of one month of one year; changing either keeps the day where the month allows.
 */
class WheelDayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WheelPicker(context, attrs) {

    /**
     * Both start at the current year and month; month is stored 1 to 12, one above Calendar.MONTH.
     */
    private var year = Calendar.getInstance()[Calendar.YEAR]
    private var month = Calendar.getInstance()[Calendar.MONTH] + 1

    init {
        updateDays()
    }

    val currentDay: Int
        get() = currentItemPosition + 1

    fun setYear(year: Int) {
        this.year = year
        updateDays()
    }

    /**
     * month runs 1 to 12.
     */
    fun setMonth(month: Int) {
        this.month = month
        updateDays()
    }

    fun setSelectedDay(day: Int) {
        // Day 1 is position 0; the selection is made without animation.
        setSelectedItemPosition(day - 1, false)
    }

    private fun updateDays() {
        val days = Calendar.getInstance().apply {
            // Clearing first leaves only the set fields; then getActualMaximum gives e.g. 29 for
            // February 2024 and 28 for February 2023.
            clear()
            set(year, month - 1, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
        setData((1..days).toList())
    }
}
