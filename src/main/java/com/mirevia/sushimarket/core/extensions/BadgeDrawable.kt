package com.mirevia.sushimarket.core.extensions

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.badge.BadgeDrawable
import com.mirevia.sushimarket.R

/**
 * Brand colours for a counter badge; it stays hidden until a count is set.
 */
fun BadgeDrawable.setDefaultSettings(context: Context) {
    backgroundColor = ContextCompat.getColor(context, R.color.color_primary)
    badgeTextColor = ContextCompat.getColor(context, R.color.white)
    isVisible = false
}
