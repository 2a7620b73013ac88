/*
 * Shows one titled group of order items as a column of item cards, each card given the same
 * currency sign, and draws nothing when the list is empty.
 */
package com.mirevia.sushimarket.presentation.screens.order.details.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mirevia.sushimarket.core.schemas.OrderItem
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingMedium
import com.mirevia.sushimarket.presentation.resources.spacingSmall
import com.mirevia.sushimarket.presentation.screens.order.details.components.item.OrderProductItemCard

@Composable
fun OrderProductSection(
    title: String,
    items: List<OrderItem>,
    currencySign: String
) {
    // Returning before any spacer or title is emitted means an empty group leaves no heading and
    // no stray gap in the parent layout.
    if (items.isEmpty()) return
    Spacer(Modifier.height(spacingMedium))
    Text(
        text = title,
        color = AppColors.neutral_600,
        style = AppTypography.h4Medium
    )
    Spacer(Modifier.height(spacingSmall))
    items.forEachIndexed { index, item ->
        if (index != 0) Spacer(Modifier.height(4.dp))
        OrderProductItemCard(
            product = item,
            currency = currencySign
        )
    }
}
