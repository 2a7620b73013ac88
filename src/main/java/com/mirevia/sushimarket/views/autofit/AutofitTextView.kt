/*
 * Limits the text to one line and turns on uniform autosizing, so the text size scales down to fit
 * the view's bounds.
 */
package com.mirevia.sushimarket.views.autofit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * Shrinks its text until it fits its bounds.
 */
class AutofitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        maxLines = 1
        // Uniform autosizing uses the library's default minimum, maximum and step sizes.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
