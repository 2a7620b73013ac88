/*
 * Converts between Date and String using fixed or caller-supplied patterns, for UTC, server-style
 * and display text. Every public extension goes through formatSafely or parseSafely, which build a
 * new SimpleDateFormat per call from the pattern, the locale (falling back to Locale.getDefault())
 * and an optional zone. When no zone is given, the formatter keeps the device default zone.
 * Failures are logged through Timber and swallowed, so callers get an empty string or null and
 * never an exception. formatAsInterval adds a layer that swaps dates falling on today or tomorrow
 * for localized words.
 */
package com.mirevia.sushimarket.utils

import android.content.Context

import androidx.annotation.StringRes

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getCurrentLocale

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

object DateTimeFormatter {

    object Formats {
        /**
         * The pattern carries no zone, so the zone used comes from the timeZone argument, or the
         * device default when that is null.
         */
        const val SERVER = "yyyy-MM-dd HH:mm:ss"
        /**
         * The quoted 'T' is a literal, and Z writes an RFC 822 offset such as +0300.
         */
        const val LOCAL_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val DATE_D_MMMM = "d MMMM"
        const val DATE_YYYY_MM_DD = "yyyy-MM-dd"
        const val DATE_DD_MM_YYYY = "dd.MM.yyyy"
        const val DATE_EEE_DD_MM = "EEE dd.MM"
        const val DATE_D_MMMM_HH_MM = "d MMMM, HH:mm"
        const val REPEAT_ORDER = "dd MMM yyyy, HH:mm"
        const val TIME_HH_MM_DD_MM_YYYY = "HH:mm dd.MM.yyyy"
    }

    object TimeZones {
        val UTC = TimeZone.getTimeZone("UTC")
        /**
         * Captured once, when TimeZones is first touched, so later changes to the device zone are
         * not seen through this field.
         */
        val SYSTEM = TimeZone.getDefault()
    }

    /**
     * formatAsInterval resolves each entry's string resource and shows it in place of the
     * formatted date.
     */
    enum class SpecialDay(@StringRes val stringRes: Int) {
        TODAY(R.string.today),
        TOMORROW(R.string.tomorrow)
    }

    // =========================
    // Current time formatters
    // =========================

    val currentLocalTime: String
        get() = Date().format(Formats.LOCAL_TIMESTAMP, Locale.US)

    // =========================
    // 🌍 UTC formatters
    // =========================

    fun Date?.formatInUtc(format: String, locale: Locale? = null): String {
        // The zone is fixed to UTC whatever the device zone is, so the same instant always gives
        // the same text.
        return formatSafely(this, locale, format, TimeZones.UTC)
    }

    fun String?.parseFromUtc(format: String, locale: Locale? = null): Date? {
        return parseSafely(this, locale, format, TimeZones.UTC)
    }
    // =========================
    // 🌍 Server formatters
    // =========================

    fun Date?.formatFromServer(locale: Locale? = null, timeZone: TimeZone? = null): String {
        // Writes the Date in the SERVER pattern, for example 14:05:00 after the date part, rather
        // than reading server text.
        return formatSafely(this, locale, Formats.SERVER, timeZone)
    }

    @JvmStatic
    @JvmOverloads
    fun String?.parseFromServer(locale: Locale? = null, timeZone: TimeZone? = null): Date? {
        return parseSafely(this, locale, Formats.SERVER, timeZone)
    }

    @JvmStatic
    @JvmOverloads
    fun String?.formatFromServer(
        targetFormat: String,
        locale: Locale? = null,
        timeZone: TimeZone? = null
    ): String {
        // The same locale and zone are used to parse and to re-format, so wall-clock fields are
        // carried over unchanged. Null, blank or unparseable input becomes "".
        return parseFromServer(locale, timeZone)
            ?.let { it.format(targetFormat, locale, timeZone) }
            .orEmpty()
    }

    // =========================
    // 📌 Business logic
    // =========================

    fun Date?.formatAsPickupTime(context: Context, locale: Locale? = null, timeZone: TimeZone? = null): String {
        if (this == null) return ""

        return try {
            // The pattern comes from a string resource, so it can differ by configuration.
            // formatSafely already swallows bad patterns, so this catch covers failures from the
            // resource lookup.
            this.format(context.getString(R.string.pickup_time_format), locale, timeZone)
        } catch (e: Exception) {
            Timber.w(e, "Error formatting pickup time")
            ""
        }
    }

    fun Date?.formatAsInterval(
        context: Context,
        format: String,
        locale: Locale = context.getCurrentLocale()
    ): String {
        if (this == null) return ""

        return try {
            // Calendar.getInstance() uses the device zone and locale, so "today" is judged on the
            // device's calendar.
            val today = Calendar.getInstance().time
            // Adding one DAY_OF_YEAR rolls over the year, so on the last day of a year tomorrow
            // gets YEAR + 1 and day 1.
            val tomorrow = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
            }.time

            when {
                // Only the calendar day is compared and the time of day is ignored. A date at
                // 23:59 today still shows the today string.
                isSameDay(this, today) -> context.getString(SpecialDay.TODAY.stringRes)
                isSameDay(this, tomorrow) -> context.getString(SpecialDay.TOMORROW.stringRes)
                else -> this.format(format = format, locale = locale)
            }
        } catch (e: Exception) {
            Timber.w(e, "Error formatting date for intervals")
            ""
        }
    }

    // =========================
    // 🧩 Basic formatters/parsers
    // =========================

    fun Date?.format(format: String, locale: Locale? = null, timeZone: TimeZone? = null): String {
        return formatSafely(this, locale, format, timeZone)
    }

    fun String?.parse(format: String, locale: Locale? = null, timeZone: TimeZone? = null): Date? {
        return parseSafely(this, locale, format, timeZone)
    }

    // =========================
    // ⚠️ Internal safe helpers
    // =========================

    private fun formatSafely(
        date: Date?,
        locale: Locale?,
        format: String,
        timeZone: TimeZone? = null,
        defaultValue: String = "",
        onError: (Exception) -> Unit = { Timber.w(it, "Date formatting error") }
    ): String {
        // A null date returns the default without logging, while a formatting failure is logged.
        if (date == null) return defaultValue

        return try {
            // A fresh instance per call means no formatter state is shared between calls or
            // threads.
            val formatter = SimpleDateFormat(format, locale ?: Locale.getDefault())
            timeZone?.let { formatter.timeZone = it }
            formatter.format(date)
        } catch (e: Exception) {
            onError(e)
            defaultValue
        }
    }

    private fun parseSafely(
        dateString: String?,
        locale: Locale?,
        format: String,
        timeZone: TimeZone? = null,
        onError: (Exception) -> Unit = { Timber.w(it, "Date parsing error") }
    ): Date? {
        // Null and blank input return null silently. Text that fails to parse is logged as well.
        if (dateString.isNullOrBlank()) return null

        return try {
            val formatter = SimpleDateFormat(format, locale ?: Locale.getDefault())
            timeZone?.let { formatter.timeZone = it }
            // SimpleDateFormat is lenient by default and parse(String) may stop before the end of
            // the text. An out-of-range field such as month 13 rolls into the next year instead of
            // failing.
            formatter.parse(dateString)
        } catch (e: Exception) {
            onError(e)
            null
        }
    }

    /**
     * Both calendars use the device zone. The result is true only when both YEAR and DAY_OF_YEAR
     * match.
     */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }

        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
            cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }
}
