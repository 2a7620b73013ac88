/*
 * Embeds the View-based ScaleRatingBar in Compose through AndroidView so an order screen can
 * collect a star rating. The factory lambda builds and configures the view in one pass, converting
 * fixed dp sizes to pixels with dpToPx. Each star click passes the chosen rating to onRatingClick.
 */
package com.mirevia.sushimarket.presentation.screens.order.common

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.views.ratingbar.ScaleRatingBar

@Composable
fun OrderRatingBar(
    modifier: Modifier = Modifier,
    onRatingClick: (rating: Float) -> Unit
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            ScaleRatingBar(context).apply {
                numStars = 5
                rating = -1f
                stepSize = 1f
                // Sizes are dp values scaled by screen density and truncated to whole pixels, e.g.
                // 42dp at density 2.75 gives 115.5f, stored as 115.
                starPadding = dpToPx(4f, context).toInt()
                starWidth = dpToPx(42f, context).toInt()
                starHeight = dpToPx(42f, context).toInt()
                // A drawable is applied only when the resource lookup returns non-null.
                ContextCompat.getDrawable(context, R.drawable.ic_rating_star_empty)?.let { setEmptyDrawable(it) }
                ContextCompat.getDrawable(context, R.drawable.ic_rating_star_filled)?.let { setFilledDrawable(it) }
                isClearRatingEnabled = false
                setOnRatingClickListener { _, rating ->
                    onRatingClick(rating)
                }

                // Wrap-content params let the bar take the size its stars and padding need.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    )
}

/**
 * Multiplies by the display density, e.g. 4dp at density 2.0 returns 8f.
 */
private fun dpToPx(dp: Float, context: Context): Float {
    val density = context.resources.displayMetrics.density
    return dp * density
}
