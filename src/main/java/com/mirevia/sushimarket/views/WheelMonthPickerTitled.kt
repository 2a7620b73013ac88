/*
 * Fills the wheel with the twelve localized month names and maps between wheel positions and month
 * numbers.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.util.AttributeSet
import com.mirevia.sushimarket.utils.LocaleHelper
import com.mirevia.sushimarket.views.wheel.WheelPicker
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Months by name ("Январь", "Февраль", …). currentMonth is zero-based like Calendar.MONTH, while
 * setSelectedMonth takes 1 to 12.
 */
class WheelMonthPickerTitled @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WheelPicker(context, attrs) {

    init {
        // The "LLLL" pattern gives the stand-alone full month name, the form used when a month is
        // shown on its own.
        val format = SimpleDateFormat("LLLL", LocaleHelper.getCurrentLocale(resources))
        // Fixing the day at 1 keeps each month switch in that month; e.g. the 31st moved to
        // February would roll into March.
        val calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        setData((0..11).map { month ->
            calendar.set(Calendar.MONTH, month)
            // Capitalises the first letter, as some locales write month names in lower case.
            format.format(calendar.time).replaceFirstChar { it.titlecase() }
        })
    }

    val currentMonth: Int
        get() = currentItemPosition

    fun setSelectedMonth(month: Int) {
        // Month 3 selects position 2; the selection is made without animation.
        setSelectedItemPosition(month - 1, false)
    }
}
