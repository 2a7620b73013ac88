package com.mirevia.sushimarket.views

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat

/**
 * A popup placed beside its anchor: showOnAnchor takes a vertical position (0 centre, 1 above,
 * 2 below, 3 top edges aligned, 4 bottom edges aligned) and a horizontal one (0 centre, 1 left of,
 * 2 right of, 3 left edges aligned, 4 right edges aligned).
 */
class RelativePopupWindow(contentView: View, width: Int, height: Int) :
    PopupWindow(contentView, width, height) {

    /**
     * fitInScreen keeps the popup inside the screen.
     */
    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, fitInScreen: Boolean) {
        isClippingEnabled = fitInScreen
        contentView.measure(measureSpec(width), measureSpec(height))
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight

        val x = when (horizPos) {
            1 -> -popupWidth
            2 -> anchor.width
            3 -> 0
            4 -> anchor.width - popupWidth
            else -> (anchor.width - popupWidth) / 2
        }
        // Offsets count from the anchor's bottom edge.
        val y = when (vertPos) {
            1 -> -(anchor.height + popupHeight)
            2 -> 0
            3 -> -anchor.height
            4 -> -popupHeight
            else -> -(anchor.height + popupHeight) / 2
        }
        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY)
    }

    private fun measureSpec(size: Int): Int =
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        } else {
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        }
}
