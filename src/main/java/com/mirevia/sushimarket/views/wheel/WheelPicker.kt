/*
 * Draws a list of items as a vertical wheel that the user scrolls with a finger, and the row that
 * comes to rest at the centre becomes the selection. All scroll state is one pixel offset. Touch
 * moves change it directly, and the OverScroller changes it frame by frame through computeScroll;
 * onDraw places every row from it. Setters move the offset silently through moveTo. A released
 * drag stores its target in settlePosition, so that computeScroll reports it to the listener after
 * the animation ends.
 */
package com.mirevia.sushimarket.views.wheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt

/**
 * A vertical wheel of items: drag or fling it, and the item that settles in the middle is
 * selected. The listener hears only selections made by the user.
 */
open class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(picker: WheelPicker, data: Any?, position: Int)
    }

    private var data: List<Any?> = emptyList()
    private var listener: OnItemSelectedListener? = null
    /**
     * The setters update this at once, but a drag updates it only when it settles, so during a
     * drag it still names the previous item.
     */
    private var selectedPosition = 0

    private var curved = false
    private var curtain = false
    private var itemTextColor = Color.GRAY
    private var selectedItemTextColor = Color.BLACK
    private var curtainColor = 0x22000000

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }
    private val curtainPaint = Paint()
    /**
     * Row pitch in pixels, twice the text size; a 54 px text gives 108 px rows, which the examples
     * below use.
     */
    private val itemHeight = (paint.textSize * 2).toInt()

    /**
     * Distance scrolled from the first item, in pixels; item i is centred at i * itemHeight.
     */
    private var offset = 0
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f

    val currentItemPosition: Int
        get() = selectedPosition

    fun getSelectedItem(): Any? = data.getOrNull(selectedPosition)

    /**
     * Keeps the selected position where the new data allows.
     */
    fun setData(data: List<Any?>) {
        this.data = data
        scroller.forceFinished(true)
        // The upper bound is raised to 0 because coerceIn throws when the maximum is below the
        // minimum, which an empty list would give (-1).
        moveTo(selectedPosition.coerceIn(0, (data.size - 1).coerceAtLeast(0)), false)
        requestLayout()
    }

    fun setSelectedItemPosition(position: Int, animated: Boolean = true) {
        moveTo(position.coerceIn(0, (data.size - 1).coerceAtLeast(0)), animated)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun setCurved(curved: Boolean) {
        this.curved = curved
        invalidate()
    }

    fun setCurtain(curtain: Boolean) {
        this.curtain = curtain
        invalidate()
    }

    fun setItemTextColor(color: Int) {
        itemTextColor = color
        invalidate()
    }

    fun setSelectedItemTextColor(color: Int) {
        selectedItemTextColor = color
        invalidate()
    }

    fun setCurtainColor(color: Int) {
        curtainColor = color
        invalidate()
    }

    /**
     * The selection changes at once and the listener is not called. With animation, the scroller
     * carries the offset from where it is to position * itemHeight, e.g. from 100 to 324 for
     * position 3.
     */
    private fun moveTo(position: Int, animated: Boolean) {
        selectedPosition = position
        scroller.forceFinished(true)
        if (animated) {
            scroller.startScroll(0, offset, 0, position * itemHeight - offset)
        } else {
            offset = position * itemHeight
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = data.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        val width = textWidth.toInt() + paddingLeft + paddingRight + itemHeight
        val height = itemHeight * VISIBLE_ITEMS + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        if (curtain) {
            curtainPaint.color = curtainColor
            canvas.drawRect(0f, centerY - itemHeight / 2f, width.toFloat(), centerY + itemHeight / 2f, curtainPaint)
        }
        // Only rows within VISIBLE_ITEMS / 2 + 1 of the centre row are drawn. With offset 540 the
        // centre row is 5, so rows 1 to 9 are drawn, cut to the list's ends; an empty list gives
        // an empty range.
        val first = (offset / itemHeight - VISIBLE_ITEMS / 2 - 1).coerceAtLeast(0)
        val last = (offset / itemHeight + VISIBLE_ITEMS / 2 + 1).coerceAtMost(data.size - 1)
        val halfSpan = itemHeight * (VISIBLE_ITEMS / 2 + 1f)
        for (i in first..last) {
            val dy = i * itemHeight - offset
            // In curved mode a row shrinks with the cosine of its distance over halfSpan. Two rows
            // off (dy = 216, halfSpan = 432) gives cos(π/4) ≈ 0.71, so the row is drawn about 153
            // px from the centre at 71% height; past halfSpan the scale stays 0.
            val scale = if (curved) cos(dy / halfSpan * Math.PI / 2).toFloat().coerceAtLeast(0f) else 1f
            val y = centerY + dy * (if (curved) scale else 1f)
            // The highlight follows the scroll and not selectedPosition: whichever row is within
            // half a row of the centre gets the selected colour.
            paint.color = if (abs(dy) < itemHeight / 2) selectedItemTextColor else itemTextColor
            canvas.save()
            canvas.scale(1f, scale, width / 2f, y)
            // Subtracting half of descent plus ascent puts the text's vertical middle on y rather
            // than its baseline.
            canvas.drawText(data[i].toString(), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
            canvas.restore()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return false
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                scroller.forceFinished(true)
                // Cancels the report of an earlier release that has not settled yet.
                settlePosition = -1
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                offset = (offset + (lastY - event.y).toInt()).coerceIn(0, maxOffset())
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                // The fling only predicts where the wheel would stop. Its end is rounded to a row
                // (finalY 250 gives row 2), and a short scroll to 216 replaces the fling.
                scroller.fling(0, offset, 0, -tracker.yVelocity.toInt(), 0, 0, 0, maxOffset())
                // The fling ends on the nearest item.
                val target = nearest(scroller.finalY) * itemHeight
                scroller.forceFinished(true)
                scroller.startScroll(0, offset, 0, target - offset)
                tracker.recycle()
                velocityTracker = null
                settlePosition = nearest(scroller.finalY)
                invalidate()
            }
        }
        return true
    }

    /**
     * The item a released drag settles on; the listener hears it once the wheel stops.
     */
    private var settlePosition = -1

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY
            invalidate()
        } else if (settlePosition >= 0) {
            // settlePosition is cleared before the listener runs, so each settled drag is reported
            // once.
            val position = settlePosition
            settlePosition = -1
            offset = position * itemHeight
            selectedPosition = position
            invalidate()
            listener?.onItemSelected(this, data.getOrNull(position), position)
        }
    }

    private fun maxOffset() = ((data.size - 1).coerceAtLeast(0)) * itemHeight

    private fun nearest(offset: Int) = (offset / itemHeight.toFloat()).roundToInt().coerceIn(0, (data.size - 1).coerceAtLeast(0))

    companion object {
        private const val VISIBLE_ITEMS = 7
    }
}
