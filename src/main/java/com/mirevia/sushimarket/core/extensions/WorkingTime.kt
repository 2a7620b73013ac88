package com.mirevia.sushimarket.core.extensions

import android.content.Context
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.WorkingTimeOutput
import com.mirevia.sushimarket.utils.DateTimeFormatter

fun WorkingTimeOutput.getFormattedDate(context: Context): String {
    val locale = context.getCurrentLocale()
    // Expects yyyy-MM-dd input and renders the day with the full month name in the current locale.
    return with(DateTimeFormatter) { this@getFormattedDate.date.parse("yyyy-MM-dd", locale).format("d MMMM", locale) }
}

fun WorkingTimeOutput.getWeekday(context: Context) : String {
    return WorkingTimeOutput.getWeekday(day, context)
}

fun WorkingTimeOutput.getPreviousWeekday(context: Context): String? {
    // Day 1 has no earlier day, so this gives null rather than wrapping around.
    return if (day > 1) {
        WorkingTimeOutput.getWeekday(day - 1, context)
    } else {
        null
    }
}

// Minutes since the epoch of the entry's date (yyyy-MM-dd), so dated entries sort by day
fun WorkingTimeOutput.getTimeMinutes(): Long {
    val date = with(DateTimeFormatter) { this@getTimeMinutes.date.parse("yyyy-MM-dd") }
    return (date?.time ?: 0L) / 60000
}

// A day whose opening time equals its closing time is a day off
fun WorkingTimeOutput.isWeekend(): Boolean {
    return from == to
}

fun WorkingTimeOutput.getWorkingTimeByDay(context: Context): String {
    return if (isWeekend()) {
        context.getString(R.string.weekend)
    } else "${getTime(from)} – ${getTime(to)}"
}

/**
 * The value counts minutes since midnight, and hours wrap past midnight: 1530 is 25 h 30 min and
 * prints "01:30".
 */
private fun getTime(timeInMinutes: Int): String {
    val hours = (timeInMinutes / 60) % 24
    val minutes = timeInMinutes % 60
    return "%02d:%02d".format(hours, minutes)
}
