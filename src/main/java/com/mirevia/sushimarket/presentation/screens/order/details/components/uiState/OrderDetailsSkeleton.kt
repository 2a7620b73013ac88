/*
 * Renders a shimmering placeholder layout for the order details screen: a full-width Column of
 * fixed-size skeleton boxes and spacers stacked top to bottom. The block heights and the spacers
 * between them are fixed values, so the placeholder's shape does not depend on any data.
 */
package com.mirevia.sushimarket.presentation.screens.order.details.components.uiState

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mirevia.sushimarket.presentation.common.components.SkeletonBox
import com.mirevia.sushimarket.presentation.common.components.SkeletonRow
import com.mirevia.sushimarket.presentation.resources.AppTheme
import com.mirevia.sushimarket.presentation.resources.spacingLarge
import com.mirevia.sushimarket.presentation.resources.spacingMedium
import com.mirevia.sushimarket.presentation.resources.spacingSmall
import com.valentinilk.shimmer.shimmer

@Composable
fun OrderDetailsSkeleton() {
    // The shimmer modifier comes first on the Column, so one animated effect spans every child box
    // instead of each box shimmering on its own. fillMaxWidth runs before padding, so the content
    // is inset by spacingMedium on each side of the full width.
    Column(
        modifier = Modifier
            .shimmer()
            .fillMaxWidth()
            .padding(horizontal = spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SkeletonBox(
            height = 76.dp,
            shape = RoundedCornerShape(16.dp),
        )

        Spacer(Modifier.height(spacingLarge))

        // Three 42dp-tall blocks with fixed widths of 78, 106 and 100dp (284dp in total) are given
        // Alignment.CenterHorizontally, which centres them as a group.
        SkeletonRow(Modifier.fillMaxWidth(), 10.dp, Alignment.CenterHorizontally) {
            SkeletonBox(
                width = 78.dp,
                height = 42.dp,
            )

            SkeletonBox(
                width = 106.dp,
                height = 42.dp,
            )

            SkeletonBox(
                width = 100.dp,
                height = 42.dp,
            )
        }

        Spacer(Modifier.height(spacingMedium))

        SkeletonBox(height = 34.dp)

        Spacer(Modifier.height(spacingSmall))

        SkeletonBox(width = 167.dp, height = 20.dp)

        Spacer(Modifier.height(spacingSmall))

        // Each pass emits a line and then a spacer, so the third line is also followed by
        // spacingSmall before the 64dp card.
        repeat(3) {
            SkeletonBox(height = 14.dp)
            Spacer(Modifier.height(spacingSmall))
        }

        SkeletonBox(height = 64.dp, shape = RoundedCornerShape(16.dp))

        // This 6dp gap is a literal and is not taken from the spacing tokens.
        Spacer(Modifier.height(6.dp))

        SkeletonBox(height = 183.dp, shape = RoundedCornerShape(16.dp))

        Spacer(Modifier.height(spacingMedium))

        SkeletonBox(height = 148.dp, shape = RoundedCornerShape(16.dp))
    }
}

@Composable
fun OrderDetailsSkeletonPreview() {
    // Wrapping the skeleton in AppTheme lets the preview resolve the app's theme values.
    AppTheme {
        OrderDetailsSkeleton()
    }
}
