/*
 * A button-like frame that inflates its own layout, fills its text and image from XML attributes,
 * and can swap the image for a progress bar while loading. The text and image setters write
 * straight into child views found lazily, which is why inflate must run before the attributes are
 * read.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.mirevia.sushimarket.R

class OrderButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView by lazy { findViewById<TextView>(R.id.order_button_text) }
    private val imageView by lazy { findViewById<ImageView>(R.id.order_button_image) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.order_button_progress_bar) }

    var text = ""
        set(value) {
            field = value
            textView.text = value
        }

    /**
     * -1 marks no image. The initial value skips the setter, so no resource is set until init
     * reads the attribute.
     */
    var image = -1
        set(value) {
            field = value
            imageView.setImageResource(value)
        }

    init {
        inflate(
            context,
            R.layout.view_order_button,
            this
        )

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.OrderButtonView
        )

        try {
            // Indices within the OrderButtonView styleable: 1 is the text, 0 is the image
            text = attributes.getString(1) ?: ""
            image = attributes.getResourceId(0, -1)
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            attributes.recycle()
        }
    }

    /**
     * Only the image and the progress bar swap; the text stays visible in both states.
     */
    fun showLoading(show: Boolean) {
        progressBar.visibility = when (show) {
            true -> VISIBLE
            false -> GONE
        }

        imageView.visibility = when (show) {
            true -> GONE
            false -> VISIBLE
        }
    }
}
