package com.mirevia.sushimarket.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object PaymentMethodHelper {

    /**
     * The card form gives the expiry as month/year, e.g. "03/27".
     */
    private const val VALID_EXP_DATE_FORMAT = "MM/yy"

    /**
     * Rewrites "03/27" into format, e.g. "MMyyyy" gives "032027". A date that does not parse
     * throws IllegalArgumentException.
     */
    @JvmStatic
    fun getExpDateFromValidFormat(expDate: String?, format: String): String {
        val parser = SimpleDateFormat(VALID_EXP_DATE_FORMAT, Locale.US).apply { isLenient = false }
        val date = try {
            expDate?.let { parser.parse(it) }
        } catch (e: ParseException) {
            null
        } ?: throw IllegalArgumentException("Invalid expiry date: $expDate")
        return SimpleDateFormat(format, Locale.US).format(date)
    }
}
