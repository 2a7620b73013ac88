/*
 * Draws flat, single-colored shapes and two containers that lay out such shapes with fixed gaps.
 * SkeletonBox and SkeletonAvatar only paint; SkeletonColumn and SkeletonRow only arrange whatever
 * content they are given.
 */
package com.mirevia.sushimarket.presentation.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mirevia.sushimarket.presentation.resources.AppColors

// A null width or height makes the box fill the available space in that direction.
@Composable
fun SkeletonBox(
    width: Dp? = null,
    height: Dp? = null,
    shape: Shape = RoundedCornerShape(8.dp),
    color: Color = AppColors.neutral_500,
) {
    val m = if (width == null) Modifier.fillMaxWidth() else Modifier.width(width)
    // Clip comes before background so the color is cut to the shape; swapping them would paint the
    // full rectangle.
    Box(
        modifier = (if (height == null) m.fillMaxHeight() else m.height(height))
            .clip(shape)
            .background(color),
    )
}

/**
 * Draws a circle whose diameter is size, so 40.dp gives a 40 by 40 circle.
 */
@Composable
fun SkeletonAvatar(
    size: Dp,
    color: Color = AppColors.neutral_500,
) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(color),
    )
}

/**
 * Children stack top-down, aligned to the start edge.
 */
@Composable
fun SkeletonColumn(
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    content: @Composable () -> Unit,
) {
    // Gaps appear only between items, so three items at 8.dp add 16.dp in total.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/**
 * Children are centered vertically.
 */
@Composable
fun SkeletonRow(
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    alignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, alignment),
        verticalAlignment = Alignment.CenterVertically,
    ) { content() }
}
