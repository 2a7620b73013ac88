/*
 * Draws small round thumbnails for an order-history entry: a product photo in a bordered white
 * circle, or a dark circle with a "+N" count of further items.
 */
package com.mirevia.sushimarket.presentation.screens.order.history.components.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingLarge

@Composable
fun ProductItemCard(
    imageUrl: String?,
    modifier: Modifier = Modifier
) {
    // Clipping right after size cuts the white background and the image to the circle, and the 0.8
    // dp border follows the same circle.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .border(
                BorderStroke(0.8.dp, AppColors.neutral_500),
                CircleShape
            )
            .background(AppColors.white)
    ) {
        // Crop scales the image to cover the whole box, trimming overflow instead of leaving empty
        // bands.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun MoreItemsCard(
    amount: Int,
    modifier: Modifier = Modifier
) {
    // Sized by spacingLarge, not the fixed 48 dp of ProductItemCard, so the two circles need not
    // match.
    Box(
        modifier = modifier
            .size(spacingLarge).clip(CircleShape)
            .background(AppColors.neutral_800),
        contentAlignment = Alignment.Center,
    ) {
        // An amount of 3 shows as "+3"; the 2 dp padding keeps the text off the edge.
        Text(
            text = "+$amount",
            modifier = Modifier.padding(2.dp),
            color = AppColors.white,
            style = AppTypography.caption
        )
    }
}
