/*
 * Formatting and conversion helpers for numbers: rounding up to a multiple of five, zero-padded
 * time parts, price strings built from the shared formats in Const with commas replaced by dots,
 * and dp-to-pixel conversion from the display's horizontal dpi.
 */
package com.mirevia.sushimarket.core.extensions

import android.content.Context
import android.util.DisplayMetrics
import com.mirevia.sushimarket.core.Const
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Rounds up to the next multiple of five. For example, 12 gives 12/5.0 = 2.4, which ceil raises to
 * 3, so the result is 15. An exact multiple such as 10 stays 10.
 */
fun Int.roundUp2MultiplyFive() = (5 * ceil(this / 5.0)).toInt()


fun Int.getFormatTime(): String = "%02d".format(this)

fun Double.getNewFormatPrice(): String = Const.newPriceFormat.format(this).replace(",", ".")

fun Int.getNewFormatPrice() = toDouble().getNewFormatPrice()

fun Long.getFormatTime(): String = "%02d".format(this)

/**
 * Treats the value as minutes. For example, 135 gives h 2 and m 15, so the result is "02:15".
 * Locale.ROOT keeps the digits ASCII.
 */
val Int.formatAsTime: String get() {
    val h = this / 60
    val m = this % 60
    return "%02d:%02d".format(Locale.ROOT, h, m)
}

fun Double.formatPrice(): String = Const.priceFormat.format(this).replace(",", ".")

fun Double.formatPrice(currency: String): String = Const.newPriceFormat.format(this).replace(",", ".") + " " + currency

fun Double.newFormatPrice(): String = Const.newPriceFormat.format(this).replace(",", ".")

fun Double.dpToPx(context: Context?): Int {
    // px = dp * (dpi / 160)
    val xdpi = context?.resources?.displayMetrics?.xdpi ?: return 0
    // Uses xdpi rather than the density scale. For example, 10 dp at xdpi 320 gives 10 * 2 = 20
    // px. A null context, resources or display metrics returns 0.
    return (this * (xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

fun Int.dpToPx(context: Context?) = this.toDouble().dpToPx(context)
