/*
 * Adds spacing around cart list rows by filling outRect according to the adapter's item view type
 * for each row. Rows of types 1, 2, 4 and 5 get side insets and a top gap between them. Type 0
 * headers get side insets and their own top and bottom spacing. Type 6 gets an equal margin on all
 * four sides, and any other type, or a position outside the list, gets no offset.
 */
package com.mirevia.sushimarket.presentation.adapters.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R

class CartItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * These two sizes are read once, at construction, and reused on every layout pass.
     */
    private val spacingHorizontal =
        context.resources.getDimensionPixelSize(R.dimen.spacing_horizontal_cart_item)
    private val distanceBetweenItems =
        context.resources.getDimensionPixelSize(R.dimen.distance_between_cart_items)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = state.itemCount
        // A view that is no longer bound yields -1 here. That fails the range check below, leaving
        // currentViewType null, so the else branch applies no offsets.
        val position = parent.getChildAdapterPosition(view)

        val currentViewType = if (position in 0 until itemCount) {
            parent.adapter?.getItemViewType(position)
        } else null

        val nextViewType =
            if (position + 1 in 0 until itemCount) {
                parent.adapter?.getItemViewType(position + 1)
            } else null

        val preViewType =
            if (position - 1 in 0 until itemCount) {
                parent.adapter?.getItemViewType(position - 1)
            } else null

        when (currentViewType) {
            // item view types 1, 2, 4 and 5: spacing between items, none right below a header (type 0)
            1,
            4,
            2,
            5 -> {


                outRect.right = spacingHorizontal
                outRect.left = spacingHorizontal

                // Example: a header at 2 and rows at 3 and 4. Row 3 gets no top gap because its
                // previous type is 0, while row 4 gets distanceBetweenItems. Position 0 never gets
                // a top gap.
                if (preViewType != 0 && position != 0) {
                    outRect.top = distanceBetweenItems
                }
                return
            }

            // header view type
            0 -> {

                outRect.right = spacingHorizontal
                outRect.left = spacingHorizontal

                // Unlike the row spacing, the header sizes are looked up from resources on every
                // call.
                outRect.top = context.resources
                    .getDimensionPixelSize(R.dimen.spacing_top_cart_header)

                outRect.bottom = context.resources
                    .getDimensionPixelSize(R.dimen.spacing_bottom_cart_header)

                return
            }

            6 -> {

                outRect.right = spacingHorizontal
                outRect.left = spacingHorizontal

                // The horizontal spacing value is reused as the vertical margin for this type.
                outRect.top = spacingHorizontal
                outRect.bottom = spacingHorizontal

            }
            else -> return
        }



    }
}
