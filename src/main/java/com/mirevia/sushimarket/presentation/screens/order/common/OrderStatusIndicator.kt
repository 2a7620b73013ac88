/*
 * Shows a small colored badge with the localized label of an order status, but only for orders
 * that are no longer active. The Card's background comes from getColor, and the label comes from
 * the status's textRes string resource drawn in white caption text.
 */
package com.mirevia.sushimarket.presentation.screens.order.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.extensions.textRes
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingLarge
import com.mirevia.sushimarket.presentation.resources.spacingSmall

@Composable
fun OrderStatusIndicator(status: OrderStatus, modifier: Modifier = Modifier) {
    // Only finished orders get a status badge
    if (!status.isActive) {
        // Rounded with a spacingLarge corner radius and tinted by status color.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(spacingLarge),
            colors = CardDefaults.cardColors(containerColor = status.getColor())
        ) {
            // Horizontal spacingSmall and vertical 6dp padding set the badge's size around its
            // label.
            Text(
                text = stringResource(status.textRes),
                modifier = Modifier.padding(horizontal = spacingSmall, vertical = 6.dp),
                style = AppTypography.caption.copy(color = AppColors.white),
            )
        }
    }
}

/**
 * CANCELED maps to the cancelled color, and every other status falls through to the completed
 * color.
 */
private fun OrderStatus.getColor(): Color {
    return when (this) {
        OrderStatus.CANCELED -> AppColors.cancelled_status
        else -> AppColors.completed_status
    }
}
