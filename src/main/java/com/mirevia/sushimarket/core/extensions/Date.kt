package com.mirevia.sushimarket.core.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.getDatePart(pattern: String, locale: Locale): String = SimpleDateFormat(pattern, locale).format(this)

fun Date.getTimePart(pattern: String, locale: Locale): String = SimpleDateFormat(pattern, locale).format(this)

/**
 * Two-digit month of a card's expiry date, e.g. "03".
 */
fun Date.getMonthStr(): String = SimpleDateFormat("MM", Locale.ROOT).format(this)

/**
 * Two-digit year of a card's expiry date, e.g. "27".
 */
fun Date.getYearStr(): String = SimpleDateFormat("yy", Locale.ROOT).format(this)
