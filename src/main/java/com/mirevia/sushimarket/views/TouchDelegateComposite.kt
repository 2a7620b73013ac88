package com.mirevia.sushimarket.views

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import com.mirevia.sushimarket.utils.UiUtils

/**
 * A parent holds one TouchDelegate; this one passes each touch to the delegates of all its
 * children that were widened.
 */
class TouchDelegateComposite(view: View) : TouchDelegate(Rect(), view) {

    private val delegates = mutableListOf<TouchDelegate>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        var handled = false
        for (delegate in delegates) {
            // A delegate may move the event into its own view's coordinates.
            event.setLocation(x, y)
            handled = delegate.onTouchEvent(event) || handled
        }
        return handled
    }

    companion object {
        /**
         * Widens view's tap area by extraDp on every side inside parent, once parent is laid out.
         */
        fun expandClickArea(view: View, parent: View, extraDp: Int) {
            parent.post {
                val bounds = Rect()
                view.getHitRect(bounds)
                val extra = UiUtils.convertDpToPixels(view.context, extraDp)
                bounds.inset(-extra, -extra)
                val composite = parent.touchDelegate as? TouchDelegateComposite
                    ?: TouchDelegateComposite(view).also { parent.touchDelegate = it }
                composite.delegates += TouchDelegate(bounds, view)
            }
        }
    }
}
