/*
 * Renders the banner as a single full-width Text composable, styled with the app's neutral colors,
 * small body typography and medium rounded corners.
 */
package com.mirevia.sushimarket.presentation.screens.order.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingMedium

/**
 * Tells that a pickup order is ready and, when the server gives it, how many minutes it is kept.
 */
@Composable
fun OrderWaitingBanner(waitingMinutes: Int?) {
    // Only null selects the plain banner text. Any number, including 0, becomes the format
    // argument of order_waiting_banner_minutes, so 15 yields that string filled with 15. The
    // background is applied before the padding, so the 12dp inset sits inside the colored rounded
    // area.
    Text(
        text = if (waitingMinutes != null) stringResource(R.string.order_waiting_banner_minutes, waitingMinutes)
        else stringResource(R.string.order_waiting_banner),
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.neutral_300, shape = RoundedCornerShape(spacingMedium))
            .padding(12.dp),
        color = AppColors.neutral_700,
        style = AppTypography.bodySmallRegular
    )
}
