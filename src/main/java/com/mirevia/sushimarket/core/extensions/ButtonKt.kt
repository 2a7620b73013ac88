/*
 * Extension functions that switch a TextView between a primary button look and a disabled one.
 */
package com.mirevia.sushimarket.core.extensions

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mirevia.sushimarket.R

fun TextView.setPrimaryButtonStyle() {
    setBackgroundResource(R.drawable.button_style_primary)
    // A color state list lets the text color vary with view state, while the disabled style uses
    // one fixed color.
    setTextColor(context.resources.getColorStateList(R.color.text_style_primary, null))
}

fun TextView.setDisabledButtonStyle() {
    setBackgroundResource(R.drawable.button_style_disable)
    setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
}
