package com.mirevia.sushimarket.presentation.adapters.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.extensions.dpToPx

/** Shifts each item of a horizontal list overlapDp over the previous one. */
class OverlapItemDecoration(private val overlapDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = -overlapDp.dpToPx(view.context)
    }
}
