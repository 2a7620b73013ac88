/*
 * Price-formatting and dp-to-pixel helpers.
 */
package com.mirevia.sushimarket.core.extensions

import android.content.Context
import android.util.DisplayMetrics

import com.mirevia.sushimarket.core.Const

import kotlin.math.roundToInt

fun Double.formatPrice(): String {
    // Commas from the shared format become dots.
    return Const.priceFormat.format(this).replace(",", ".")
}


fun Double.newFormatPrice(): String {
    return Const.newPriceFormat.format(this).replace(",", ".")
}

/**
 * Scales by xdpi over the default density and rounds the result, so a null context or null metrics
 * gives 0.
 */
fun Double.dpToPx(context: Context?) = context?.resources?.displayMetrics?.run { (this@dpToPx * (xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt() } ?: 0

fun Int.dpToPx(context: Context?) = toDouble().dpToPx(context)
