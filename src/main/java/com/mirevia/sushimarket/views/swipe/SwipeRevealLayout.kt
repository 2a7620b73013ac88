package com.mirevia.sushimarket.views.swipe

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A row whose last child (the main view) can be dragged left to reveal the child beneath it,
 * e.g. a delete button. A drag released past half the hidden width stays open.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var lockDrag = false

    private val mainView: View?
        get() = if (childCount > 1) getChildAt(childCount - 1) else null

    private val revealWidth: Int
        get() = if (childCount > 1) getChildAt(0).width else 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = !lockDrag && child == mainView

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(-revealWidth, 0)

        override fun getViewHorizontalDragRange(child: View): Int = revealWidth

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val open = releasedChild.left < -revealWidth / 2
            dragHelper.settleCapturedViewAt(if (open) -revealWidth else 0, releasedChild.top)
            invalidate()
        }
    })

    /**
     * A locked row cannot be dragged; it is shut first.
     */
    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
        if (lock) mainView?.offsetLeftAndRight(-(mainView?.left ?: 0))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !lockDrag && dragHelper.shouldInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) invalidate()
    }
}
