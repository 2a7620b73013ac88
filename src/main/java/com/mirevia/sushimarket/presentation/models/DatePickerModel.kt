package com.mirevia.sushimarket.presentation.models

import android.content.Context
import android.text.format.DateUtils
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getCurrentLocale
import java.text.SimpleDateFormat
import java.util.Date

/**
 * One day of the order-time picker: the day, whether an order can be placed for it, and the times
 * of that day it can be placed for, as minutes after midnight.
 */
data class DatePickerModel(
    val date: Date,
    val isWorking: Boolean,
    val minutesOfDay: List<Int>,
) {
    /**
     * Two-digit hours, e.g. "09"; a day without times still offers "00", so a wheel has a row.
     */
    val hoursList: List<String>
        get() = minutesOfDay.map { it / 60 }.distinct().map { "%02d".format(it) }.ifEmpty { listOf("00") }

    fun getHourPosition(hour: Int): Int = hoursList.indexOf("%02d".format(hour)).coerceAtLeast(0)

    fun getMinutesList(hour: Int): List<String> =
        minutesOfDay.filter { it / 60 == hour }.map { "%02d".format(it % 60) }.ifEmpty { listOf("00") }

    fun getMinutePosition(hour: Int, minute: Int): Int =
        getMinutesList(hour).indexOf("%02d".format(minute)).coerceAtLeast(0)

    /**
     * "Today", "Tomorrow", else the day as "EEE dd MMM yyyy" (the form DateTimeHelper.getTimeStartDate
     * reads back).
     */
    fun getFormattedDate(context: Context): String = when {
        DateUtils.isToday(date.time) -> context.getString(R.string.today)
        DateUtils.isToday(date.time - DateUtils.DAY_IN_MILLIS) -> context.getString(R.string.tomorrow)
        else -> SimpleDateFormat("EEE dd MMM yyyy", context.getCurrentLocale()).format(date)
    }
}
