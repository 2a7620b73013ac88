/*
 * Draws a loading placeholder for the order history: six rounded boxes stacked in a column under
 * one shimmer effect. It takes no parameters and holds no state.
 */
package com.mirevia.sushimarket.presentation.screens.order.history.components.uiState

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.presentation.common.components.SkeletonBox
import com.mirevia.sushimarket.presentation.resources.spacingMedium
import com.valentinilk.shimmer.shimmer

@Composable
fun OrderHistorySkeleton() {
    // shimmer() sits on the Column itself, so all six boxes share one shimmer rather than each box
    // getting its own.
    Column(
        modifier = Modifier
            .shimmer()
            .fillMaxWidth()
            .padding(horizontal = spacingMedium),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Six boxes of 156.dp with five 10.dp gaps give 6×156 + 5×10 = 986.dp of content height.
        repeat(6){
            SkeletonBox(
                height = 156.dp,
                shape = RoundedCornerShape(16.dp),
            )
        }
    }
}
