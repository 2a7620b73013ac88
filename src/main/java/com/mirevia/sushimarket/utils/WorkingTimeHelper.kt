/*
 * Turns WorkingTimeOutput entries, some tied to a date and others to a weekday, into schedule
 * text, today's ordering window and per-day quarter-hour slots for a date picker. The display
 * paths list dated entries first, then weekdays grouped into runs that share the same hours. The
 * time paths look up one entry per day through workingTimeOn, which prefers the dated entry, and
 * turn its minutes after midnight into Calendar times. Nothing is kept between calls.
 */
package com.mirevia.sushimarket.utils

import android.content.Context
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getFormattedDate
import com.mirevia.sushimarket.core.extensions.getPreviousWeekday
import com.mirevia.sushimarket.core.extensions.getWeekday
import com.mirevia.sushimarket.core.extensions.getWorkingTimeByDay
import com.mirevia.sushimarket.core.extensions.getTimeMinutes
import com.mirevia.sushimarket.core.extensions.isWeekend
import com.mirevia.sushimarket.core.schemas.WorkingTimeOutput
import com.mirevia.sushimarket.presentation.models.DatePickerModel
import java.util.Calendar

object WorkingTimeHelper {

    const val DAY_MILLISECONDS = 86400000L

    /**
     * Caps slot generation so no slot falls at or past midnight of the next day.
     */
    private const val DAY_MINUTES = 1440

    /**
     * Pairs each label with its hours: first the dated entries, labelled by their date, then the
     * weekday groups, labelled as a single day, a pair, a range or the everyday string.
     */
    fun getPairWeekdaysWorkingTimes(context: Context, workingTimes: List<WorkingTimeOutput>): List<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()

        result.addAll(getModifiedWorkingTimes(workingTimes).map {
            (it.getFormattedDate(context)) to it.getWorkingTimeByDay(context)
        })

        result.addAll(getWorkingTimes(context, workingTimes).map {
            getWeekDaysStr(it.second, context) to it.first
        })

        return result
    }

    /**
     * Same order as the pair list, one entry per line; a dated day off reads "date - text" with no
     * pretext.
     */
    fun getFormattedWorkingTimeList(context: Context, workingTimes: List<WorkingTimeOutput>): String {
        val pretext = context.getString(R.string.pretext_from)

        val modifiedWorkingTimesFormatted = getModifiedWorkingTimes(workingTimes).joinToString("\n") { workingTime ->
            val date = workingTime.getFormattedDate(context)
            val workTime = workingTime.getWorkingTimeByDay(context)
            if (workingTime.isWeekend()) "$date - $workTime"
            else "$date $pretext $workTime"
        }

        val workTimesFormatted = getWorkingTimes(context, workingTimes).joinToString("\n") { workingTime ->
            "${getWeekDaysStr(workingTime.second, context)} $pretext ${workingTime.first}"
        }

        val sb = StringBuilder()
        // The separator is added only when dated lines exist, so the text never starts with an
        // empty line.
        if (modifiedWorkingTimesFormatted.isNotEmpty()) {
            sb.append(modifiedWorkingTimesFormatted)
            sb.append("\n")
        }
        sb.append(workTimesFormatted)

        return sb.toString()
    }

    /**
     * Today's window in which an order can still be made: from the opening time to the closing
     * time less [nearestTimeMinutes]. An entry dated today wins over the weekday entry (1 is
     * Monday). Null on a day off or when nothing covers today.
     */
    fun getTodayWorkingTime(workingTimes: List<WorkingTimeOutput>, nearestTimeMinutes: Int): ClosedRange<Calendar>? {
        // Midnight today, so adding the entry's minutes gives clock times: from 600, to 1380 and
        // nearestTimeMinutes 60 give 10:00..22:00.
        val today = startOfDay(Calendar.getInstance())
        val workingTime = workingTimeOn(workingTimes, today) ?: return null
        if (workingTime.isWeekend()) return null
        // Works on a clone so every call starts again from midnight.
        fun atMinutes(minutes: Int) = (today.clone() as Calendar).apply { add(Calendar.MINUTE, minutes) }
        return atMinutes(workingTime.from)..atMinutes(workingTime.to - nearestTimeMinutes)
    }

    /**
     * The days from today to the day [endDate] moves today to, each with the quarter hours it can
     * be ordered for: inside that day's working time (an entry dated that day wins over its weekday
     * entry) and not before now plus [nearestTimeMinutes].
     */
    fun getDataForDatePicker(
        workingTimes: List<WorkingTimeOutput>,
        endDate: (Calendar) -> Unit,
        nearestTimeMinutes: Int
    ): List<DatePickerModel> {
        val now = Calendar.getInstance()
        // The earliest moment a slot may start, in milliseconds.
        val earliest = now.timeInMillis + nearestTimeMinutes * 60_000L
        // The end is now with endDate applied, keeping now's time of day, so the loop below
        // includes the end's own day.
        val end = (now.clone() as Calendar).apply(endDate)
        val day = startOfDay(now.clone() as Calendar)
        val result = mutableListOf<DatePickerModel>()
        while (!day.after(end)) {
            val workingTime = workingTimeOn(workingTimes, day)
            // Slots run from the opening minute in steps of 15 up to, but not including, the
            // closing minute: from 600 and to 645 give 600, 615 and 630, and on today any that
            // start before earliest are dropped. A day with no slots is still listed, marked
            // unavailable.
            val minutes = if (workingTime == null || workingTime.isWeekend()) emptyList()
            else (workingTime.from until minOf(workingTime.to, DAY_MINUTES) step 15)
                .filter { day.timeInMillis + it * 60_000L >= earliest }
            result.add(DatePickerModel(day.time, minutes.isNotEmpty(), minutes))
            day.add(Calendar.DAY_OF_YEAR, 1)
        }
        return result
    }

    /**
     * Changes the given Calendar and returns it, so callers pass a clone or a fresh instance.
     */
    private fun startOfDay(calendar: Calendar) = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** The entry dated [day] if there is one, else the weekday entry (1 is Monday). */
    private fun workingTimeOn(workingTimes: List<WorkingTimeOutput>, day: Calendar): WorkingTimeOutput? {
        // Builds the yyyy-MM-dd key that dated entries are matched on; Calendar months start at 0,
        // hence the plus one.
        val date = "%04d-%02d-%02d".format(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH])
        // Maps Calendar's Sunday=1..Saturday=7 onto Monday=1..Sunday=7: Sunday gives (1+5)%7+1 = 7
        // and Monday gives (2+5)%7+1 = 1.
        val weekday = (day[Calendar.DAY_OF_WEEK] + 5) % 7 + 1
        return workingTimes.firstOrNull { it.date == date }
            ?: workingTimes.firstOrNull { it.date.isNullOrEmpty() && it.day == weekday }
    }

    private fun getModifiedWorkingTimes(workingTimes: List<WorkingTimeOutput>): List<WorkingTimeOutput> {
        // Working days come before days off because false sorts first, then by getTimeMinutes.
        return workingTimes.filter{ it.date.isNotEmpty() }
                .sortedWith(compareBy(
                        {it.isWeekend()},
                        {it.getTimeMinutes()}
                ))
    }

    // Groups weekdays that follow each other and share the same working time
    private fun getWorkingTimes(context: Context, workingTimes: List<WorkingTimeOutput>): List<Pair<String, MutableList<String>>> {
        // Sorting by hours text, then by day, brings weekdays with the same hours together in day
        // order. A weekday joins the first group with its hours only if that group already holds
        // its previous weekday; otherwise it starts a new group. Mon-Fri at one time and Sat at
        // another give two groups.
        val result = mutableListOf<Pair<String, MutableList<String>>>()
        workingTimes.filter{ it.date.isEmpty() }
                .sortedWith(compareBy(
                        {it.getWorkingTimeByDay(context)},
                        {it.day}
                )).asSequence().forEach {
                    val cWorkingTime = it.getWorkingTimeByDay(context)
                    val cWeekday = it.getWeekday(context)
                    val pWeekday = it.getPreviousWeekday(context)

                    if (result.map { pair -> pair.first }.contains(cWorkingTime)
                            && result.first { pair -> pair.first == cWorkingTime }.second.contains(pWeekday)) result.first { pair -> pair.first == cWorkingTime }.second.add(cWeekday)
                    else result.add(cWorkingTime to mutableListOf(cWeekday))
                }
        return result
    }

    /**
     * Three or more days are shown as first-last, for example Mon-Wed, even if the days in between
     * are not all in the list.
     */
    private fun getWeekDaysStr(weekdays: List<String>, context: Context) : String {
        if (weekdays.size == 1) return weekdays.first()
        if (weekdays.size == 7) return context.getString(R.string.everyday)
        if (weekdays.size == 2) return "${weekdays.first()}, ${weekdays.last()}"
        return "${weekdays.first()}-${weekdays.last()}"
    }
}
