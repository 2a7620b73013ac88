package com.mirevia.sushimarket.presentation.adapters.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.extensions.dpToPx

/** Puts spaceDp between the rows of a vertical list (none above the first). */
class VerticalSpaceItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spaceDp.dpToPx(view.context)
    }
}
