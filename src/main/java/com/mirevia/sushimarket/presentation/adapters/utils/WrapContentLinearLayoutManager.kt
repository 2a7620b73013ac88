/*
 * A LinearLayoutManager whose layout pass catches an IndexOutOfBoundsException from the base
 * layout and reports it to Sentry instead of letting it propagate. Its constructors forward
 * unchanged to the matching LinearLayoutManager constructors.
 */
package com.mirevia.sushimarket.presentation.adapters.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.sentry.Sentry

class WrapContentLinearLayoutManager: LinearLayoutManager {
    constructor(context: Context) : super(context)

    constructor(context: Context, @RecyclerView.Orientation orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // A fixed message is sent when the exception has none.
            Sentry.captureMessage(e.message ?: "Meet a IOOBE in RecyclerView")
        }
    }
}
