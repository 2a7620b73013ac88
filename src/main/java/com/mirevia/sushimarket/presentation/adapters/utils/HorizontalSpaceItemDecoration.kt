package com.mirevia.sushimarket.presentation.adapters.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.core.extensions.dpToPx

/** Puts spaceDp between the items of a horizontal list (none before the first). */
class HorizontalSpaceItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spaceDp.dpToPx(view.context)
    }
}
