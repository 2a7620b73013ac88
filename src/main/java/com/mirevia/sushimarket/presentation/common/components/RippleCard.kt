/*
 * Draws a Material 3 card that answers taps with a bounded, colored ripple. One shape both clips
 * the modifier chain and outlines the card, so the ripple follows the card's corners. The default
 * zero-radius shape gives a plain rectangle.
 */
package com.mirevia.sushimarket.presentation.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.presentation.resources.AppColors

@Composable
fun RippleCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(0.dp),
    containerColor: Color = AppColors.white,
    border: BorderStroke? = null,
    rippleColor: Color = AppColors.ripple,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val cardColors = CardDefaults.cardColors(containerColor = containerColor)
    // Remembered so the same source survives recomposition; a fresh one each time would lose the
    // press state the ripple is showing.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = modifier
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = rippleColor),
                onClick = onClick
            ),
        shape = shape,
        colors = cardColors,
        border = border
    ) {
        content()
    }
}
