/*
 * Product helpers for display and pricing: choosing one badge text and tint, the price text
 * colour, checking modifier minimums, and computing prices with modifiers or by pack size.
 */
package com.mirevia.sushimarket.core.extensions

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.ProductOutput

fun TextView.setLabel(product: ProductOutput) {
    if (context == null) return

    // Only one label is shown, and the flags are checked in priority order. A product on stop
    // shows only the unavailable label even if it is also new. With no flag set, the view is
    // hidden. Each branch sets the text and tint before yielding VISIBLE.
    visibility = when {
        product.isOnStop -> {
            this.text = context.getString(R.string.product_unavailable_temporarily)
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.product_label_is_on_stop)
            View.VISIBLE
        }
        product.isNew -> {
            this.text = context.getString(R.string.product_is_new)
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.product_label_is_new)
            View.VISIBLE
        }
        product.isAction -> {
            this.text = context.getString(R.string.product_is_action)
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.product_label_is_action)
            View.VISIBLE
        }
        product.isPopular -> {
            this.text = context.getString(R.string.product_is_popular)
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.product_label_is_popular)
            View.VISIBLE
        }
        product.isRecommended -> {
            this.text = context.getString(R.string.product_is_recommended)
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.product_label_is_recommended)
            View.VISIBLE
        }
        product.isRollOfWeek -> {
            this.text = context.getString(R.string.product_is_roll_of_week)
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.product_label_is_roll_of_week)
            View.VISIBLE
        }
        else -> View.GONE
    }
}

fun TextView.setTextPriceColor(product: ProductOutput) {
    // isNew takes precedence over isAction, and any other product gets black. isOnStop is not
    // considered here.
    val color: Int = when {
        product.isNew -> ContextCompat.getColor(context, R.color.product_label_is_new)
        product.isAction -> ContextCompat.getColor(context, R.color.product_label_is_action)
        else -> ContextCompat.getColor(context, R.color.black)
    }
    setTextColor(color)
}

/**
 * Проверяет, что выбрано необходимое количество модификаторов
 */
fun ProductOutput?.isAllModifiersSelected(): Boolean {
    // A null product counts as incomplete. Each modifier's count and each group's totalCount is
    // compared with its min, and the first shortfall returns false. Empty lists pass.
    if (this == null) return false

    for (modifier in modifiers) {
        if (modifier.count < modifier.min) return false
    }

    for (modifier in groupModifiers) {
        if (modifier.totalCount < modifier.min) return false
    }

    return true
}

/**
 * Возвращает стоимость продукта вместе с учетом модификаторов
 */
fun ProductOutput.priceWithModifiers(): Double {
    // Adds price times count for every standalone and grouped modifier to priceRub. For example,
    // 300 with one modifier at 50 x 2 gives 400. Pack size is not applied here.
    return priceRub +
            modifiers.sumOf { it.price * it.count } +
            groupModifiers.flatMap { it.modifiers }.sumOf { it.price * it.count }
}

/**
 * Uses the first pack size, or 1 when the list is empty. getPrice multiplies priceRub by it, so
 * 120 with pack size 4 gives 480.
 */
fun ProductOutput.getPackSize(): Int = this.packSizes.getOrNull(0) ?: 1

fun ProductOutput.getPrice(): Double = this.priceRub.times(this.getPackSize())
