/*
 * Shows a loading placeholder: a single LinearLayout child holds repeated copies of one item
 * layout, and the shimmer animation runs over it. Init adds that container first, then reads the
 * item layout, orientation, spacing, count and shimmer style from XML by styleable index, then
 * builds the children. setVisibility then starts the shimmer when the view is shown and stops it
 * otherwise. setupShimmer clears the container on every call, so it always rebuilds the list.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getAlphaHighlightShimmer
import com.mirevia.sushimarket.core.extensions.getShimmerEffect

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    private val linearLayout: LinearLayout

    init {
        linearLayout = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        addView(linearLayout)

        context.obtainStyledAttributes(attrs, R.styleable.ShimmerView).apply {
            try {
                // A -1 result means no item layout was given; setupShimmer then leaves the
                // container empty.
                val layoutResId = getResourceId(3, -1)
                // The default 1 equals LinearLayout.VERTICAL, so the items stack vertically unless
                // the attribute says otherwise.
                val orientation = getInt(4, 1)
                val space = getDimensionPixelSize(2, 0)
                val itemCount = getInteger(1, 5)
                // The boolean attribute picks between getShimmerEffect(context) and
                // getAlphaHighlightShimmer().
                setShimmer(
                    if (getBoolean(0, false)) getShimmerEffect(context)
                    else getAlphaHighlightShimmer()
                )
                setupShimmer(layoutResId, orientation, space, itemCount)
            } finally {
                // Being in finally, the TypedArray is recycled even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * The animation follows visibility, so showing or hiding the placeholder is enough to run or
     * halt it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            startShimmer()
        } else {
            stopShimmer()
        }
    }

    private fun setupShimmer(
        @LayoutRes layoutResId: Int,
        orientation: Int = LinearLayout.VERTICAL,
        itemsSpacing: Int = 0,
        itemCount: Int = 5,
    ) {
        linearLayout.orientation = orientation
        // Clearing comes before the -1 check, so a call without a layout still removes any old
        // items.
        linearLayout.removeAllViews()
        if (layoutResId == -1) return

        val inflater = LayoutInflater.from(context)
        // With itemCount 3 and spacing 8px, items 0 and 1 get an 8px margin and item 2 gets none;
        // a count of 0 or less adds nothing.
        repeat(itemCount) {
            // Inflating with the container as parent but attachToRoot false gives the child
            // LinearLayout.LayoutParams, which the cast below relies on.
            val child = inflater.inflate(layoutResId, linearLayout, false)
            // The last item gets no spacing after it
            if (it < itemCount - 1) {
                val marginLayoutParams = child.layoutParams as LinearLayout.LayoutParams
                if (orientation == LinearLayout.VERTICAL) {
                    marginLayoutParams.bottomMargin = itemsSpacing
                } else {
                    marginLayoutParams.rightMargin = itemsSpacing
                }
                child.layoutParams = marginLayoutParams
            }
            linearLayout.addView(child)
        }
    }
}
