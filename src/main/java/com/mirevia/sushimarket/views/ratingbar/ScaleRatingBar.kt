/*
 * Draws a horizontal row of star ImageViews and maps taps to a rating. buildStars recreates the
 * stars whenever their count or size changes, and showRating re-images them from the current
 * rating. Taps go through onTouchEvent to setRating, which stores the value, redraws the stars and
 * notifies the change listener only when the value differs. The click listener is then told of
 * every tap, changed or not.
 */
package com.mirevia.sushimarket.views.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import kotlin.math.ceil

/**
 * A row of stars; a tap sets the rating to the tapped star (rounded up to stepSize).
 */
class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: ScaleRatingBar, rating: Float, fromUser: Boolean)
    }

    fun interface OnRatingClickListener {
        fun onRatingClick(ratingBar: ScaleRatingBar, rating: Float)
    }

    /**
     * Both drawables start from the app's star icons and are only replaced through the setters
     * below.
     */
    private var emptyDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_rating_star_empty)
    private var filledDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_rating_star_filled)
    private var onRatingChangeListener: OnRatingChangeListener? = null
    private var onRatingClickListener: OnRatingClickListener? = null

    /**
     * A property's initial value goes straight to its backing field without calling the setter, so
     * the stars are first built once, in init.
     */
    var numStars: Int = 5
        set(value) {
            field = value
            buildStars()
        }

    var starPadding: Int = 0
        set(value) {
            field = value
            buildStars()
        }

    /**
     * A value above zero is the star image's own width; negative layout constants such as
     * WRAP_CONTENT pass through unchanged.
     */
    var starWidth: Int = LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            buildStars()
        }

    var starHeight: Int = LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            buildStars()
        }

    /**
     * Used only when a tap is converted to a rating; setting rating directly does not round to it.
     */
    var stepSize: Float = 1f

    /**
     * When set, tapping the star of the current rating clears it.
     */
    var isClearRatingEnabled: Boolean = true

    /**
     * The value behind the public rating property; setRating is the only place that writes it.
     */
    private var currentRating = 0f

    /**
     * Below zero shows no star filled.
     */
    var rating: Float
        get() = currentRating
        set(value) = setRating(value, false)

    init {
        orientation = HORIZONTAL
        buildStars()
    }

    fun setEmptyDrawable(drawable: Drawable) {
        emptyDrawable = drawable
        showRating()
    }

    fun setFilledDrawable(drawable: Drawable) {
        filledDrawable = drawable
        showRating()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        onRatingChangeListener = listener
    }

    fun setOnRatingClickListener(listener: OnRatingClickListener?) {
        onRatingClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While disabled, touches are not consumed and the rating does not change.
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            // Converts the tap's x position to a star count and clamps taps released outside the
            // view; e.g. a tap at x 230 on a 500 px bar with 5 stars gives 2.3.
            val position = (event.x / width * numStars).coerceIn(0f, numStars.toFloat())
            // Rounds up to the next step, with at least one step: 2.3 becomes 3 with step 1 and
            // 2.5 with step 0.5, and a tap at x 0 still gives one full step.
            var newRating = (ceil(position / stepSize) * stepSize).coerceIn(stepSize, numStars.toFloat())
            if (isClearRatingEnabled && newRating == rating) newRating = 0f
            setRating(newRating, true)
            onRatingClickListener?.onRatingClick(this, newRating)
        }
        // Returning true for every event, including ACTION_DOWN, is what makes the later ACTION_UP
        // arrive here.
        return true
    }

    private fun setRating(value: Float, fromUser: Boolean) {
        // Compared before storing, so setting the same value again redraws the stars but fires no
        // listener.
        val changed = value != currentRating
        currentRating = value
        showRating()
        if (changed) onRatingChangeListener?.onRatingChange(this, value, fromUser)
    }

    private fun buildStars() {
        removeAllViews()
        // Every star is a fresh ImageView, so a rebuild resets any per-view state of the old
        // stars.
        repeat(numStars) {
            addView(ImageView(context).apply {
                setPadding(starPadding, 0, starPadding, 0)
                layoutParams = LayoutParams(
                    if (starWidth > 0) starWidth + 2 * starPadding else starWidth,
                    starHeight
                )
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
        }
        showRating()
    }

    private fun showRating() {
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageDrawable(if (i < rating) filledDrawable else emptyDrawable)
        }
    }
}
