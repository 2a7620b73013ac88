package com.mirevia.sushimarket.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar

object UiUtils {

    /**
     * Title plus an up button drawn with homeIcon. A screen without an action bar is left alone.
     */
    @JvmStatic
    fun actionBar(actionBar: ActionBar?, @StringRes title: Int, @DrawableRes homeIcon: Int) {
        actionBar ?: return
        actionBar.setTitle(title)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(homeIcon)
    }

    /**
     * A custom view in place of the title, plus an up button drawn with homeIcon.
     */
    @JvmStatic
    fun actionBar(actionBar: ActionBar?, @DrawableRes homeIcon: Int, customView: View) {
        actionBar ?: return
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.customView = customView
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(homeIcon)
    }

    @JvmStatic
    fun convertDpToPixels(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun convertPixelsToDp(context: Context, px: Int): Float =
        px / context.resources.displayMetrics.density
}
