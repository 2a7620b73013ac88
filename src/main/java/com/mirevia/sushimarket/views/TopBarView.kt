/*
 * A top bar that inflates view_top_bar into itself and offers a title, an end icon on the title,
 * back and action icons and one tint color as properties. Each setter updates the child views at
 * once. Init inflates before it sets any property from XML, so the lazy child lookups find their
 * views. Clicks go only through the three listener setters, since setOnClickListener on the bar
 * itself throws. By default the bar adds the top system window inset to its padding.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.dpToPx
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.extensions.updateMargin

open class TopBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups are lazy and must first run after inflation; every setter below touches them.
     */
    protected val titleView: TextView by lazy { findViewById(R.id.top_bar_title) }
    protected val buttonBack: ImageView by lazy { findViewById(R.id.top_bar_button_back) }
    protected val buttonAction: ImageView by lazy { findViewById(R.id.top_bar_button_action) }

    /**
     * Used by applyColor whenever color is 0.
     */
    private val defaultColor: Int by lazy { ContextCompat.getColor(context, R.color.neutral_800) }

    var title: String = ""
        set(value) {
            titleView.text = value
            field = value
        }

    var titleIconEndId: Int = 0
        set(@DrawableRes value) {
            // A negative id becomes 0, which sets no end drawable on the title.
            val iconEnd = if (value < 0) 0 else value
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconEnd, 0)
            field = iconEnd
        }

    var iconBackId: Int = -1
        set(@DrawableRes value) {
            // -1 hides the back button. The title then gets a 16dp left margin in place of the
            // button; with the button shown, that margin is 0.
            if (value != -1) {
                buttonBack.setImageResource(value)
                buttonBack.visibility = View.VISIBLE
                titleView.updateMargin(left = 0)
            } else {
                buttonBack.visibility = View.GONE
                titleView.updateMargin(left = 16.dpToPx(context))
            }
            field = value
        }

    var iconActionId: Int = -1
        set(value) {
            // As with iconBackId, -1 hides the action button. Any other value is loaded as an
            // image resource.
            if (value != -1) {
                buttonAction.setImageResource(value)
                buttonAction.visibility = VISIBLE
            } else {
                buttonAction.visibility = GONE
            }
            field = value
        }

    /**
     * Setting this property always re-applies the tint to the title, both buttons and the title's
     * end icon.
     */
    var color: Int = 0
        set(value) {
            field = value
            applyColor()
        }

    /**
     * Read from XML during init and checked only once, right after the attributes are read.
     */
    private var needWindowInsets = true

    fun setOnBackClickListener(listener: OnClickListener?) {
        buttonBack.setOnClickListener(listener)
    }

    fun setOnActionClickListener(listener: OnClickListener?) {
        buttonAction.setOnClickListener(listener)
    }

    fun setOnTitleClickListener(listener: OnClickListener?) {
        titleView.setOnClickListener(listener)
    }

    /**
     * Blocks a bar-wide click handler; callers must target the title, back or action view.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        throw UnsupportedOperationException("setOnClickListener is not allowed for this view")
    }

    init {
        inflate(context, R.layout.view_top_bar, this).run {
            // Keeps a 4dp gap between the title text and its end icon.
            titleView.compoundDrawablePadding = 4.dpToPx(context)
            titleView.increaseTouchArea(20)
            buttonBack.increaseTouchArea(20)
            buttonAction.increaseTouchArea(20)

            context.obtainStyledAttributes(attrs, R.styleable.TopBarView).apply {
                try {
                    title = getString(R.styleable.TopBarView_topBarTitle) ?: ""
                    titleIconEndId = getResourceId(R.styleable.TopBarView_topBarTitleIconEnd, 0)
                    // Both icons default to -1, so a bar with no icon attributes shows neither
                    // button.
                    iconBackId = getResourceId(R.styleable.TopBarView_topBarIconBack, -1)
                    iconActionId = getResourceId(R.styleable.TopBarView_topBarIconAction, -1)
                    // Init always assigns color, so the tint is applied at construction even when
                    // the attribute is absent and the default color is used.
                    color = getColor(R.styleable.TopBarView_topBarColor, 0)
                    needWindowInsets = getBoolean(R.styleable.TopBarView_topBarNeedWindowInsets, true)
                } finally {
                    recycle()
                }
            }

            if (needWindowInsets) {
                // Only the top inset is added.
                addSystemWindowInsetToPadding(top = true)
            }
        }
    }

    // A color of 0 means "not set" and falls back to the default color
    private fun applyColor() {
        val contentColor = if (color == 0) defaultColor else color
        titleView.setTextColor(contentColor)
        buttonBack.setColorFilter(contentColor)
        buttonAction.setColorFilter(contentColor)
        // The tint list colors the title's end drawable set by titleIconEndId.
        titleView.compoundDrawableTintList = ColorStateList.valueOf(contentColor)
    }
}
