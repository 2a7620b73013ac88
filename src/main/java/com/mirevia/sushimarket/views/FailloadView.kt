/*
 * Shows a layout inflated into this frame and exposes its description text. Setting description
 * writes straight into the inflated TextView, and resetDescription restores a default string.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.mirevia.sushimarket.R

class FailloadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val descriptionView by lazy { findViewById<TextView>(R.id.failload_description) }

    /**
     * The initial empty string is stored without running the setter, so the TextView is only
     * touched after inflate in init has created it.
     */
    var description = ""
        set(value) {
            field = value
            descriptionView.text = value
        }

    init {
        inflate(context, R.layout.view_failload, this)
    }

    fun resetDescription() {
        description = context.getString(R.string.refresh_part_2)
    }
}
