package com.mirevia.sushimarket.core.extensions

import android.content.Context
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.mirevia.sushimarket.R

/**
 * The plain shimmer: the view itself fades in a moving highlight.
 */
fun getAlphaHighlightShimmer(): Shimmer = Shimmer.AlphaHighlightBuilder()
    .setAutoStart(true)
    .build()

/**
 * A grey placeholder with a white highlight, for views that have no content of their own yet.
 */
fun getShimmerEffect(context: Context): Shimmer = Shimmer.ColorHighlightBuilder()
    .setBaseColor(ContextCompat.getColor(context, R.color.neutral_400_background))
    .setHighlightColor(ContextCompat.getColor(context, R.color.white))
    .setBaseAlpha(1f)
    .setHighlightAlpha(1f)
    .setAutoStart(true)
    .build()
