/*
 * Draws a rounded panel for an order whose status is active, with the status label on the left and
 * an animated indicator on the right, and a repeat-payment button under them when the status is
 * waiting for payment. Any status that is not active renders nothing. The panel holds no state:
 * the caller owns the loading flag and the click handler, and the button reflects the flag. The
 * preview renders the waiting-for-payment case with a no-op click.
 */
package com.mirevia.sushimarket.presentation.screens.order.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.extensions.textRes
import com.mirevia.sushimarket.presentation.common.components.old.ButtonOld
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingMedium
import com.mirevia.sushimarket.presentation.resources.spacingSmall
import com.mirevia.sushimarket.presentation.screens.order.common.StatusAnimatedIndicator

@Composable
fun OrderProgressSection(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    status: OrderStatus,
    onPaymentClick: () -> Unit
) {
    // This early return also skips the caller's modifier, so an inactive order takes no space at
    // all.
    if (!status.isActive) return
    // Background comes before padding in the chain, so the 12.dp padding lies inside the rounded
    // grey area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.neutral_300, shape = RoundedCornerShape(spacingMedium))
            .padding(12.dp)
    ) {
        // SpaceBetween pushes the label to the start edge and the 44.dp indicator to the end edge,
        // whatever the label's length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(status.textRes),
                modifier = Modifier.padding(start = spacingSmall),
                style = AppTypography.h2Medium,
            )
            StatusAnimatedIndicator(status = status, size = 44.dp)
        }
        if (status.waitingForPayment) {
            Spacer(Modifier.height(10.dp))
            ButtonOld(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("button_repeat_payment"),
                enabled = !isLoading,
                loading = isLoading,
                text = stringResource(R.string.repeat_payment),
                onClick = onPaymentClick
            )
        }
    }
}

@Preview
@Composable
fun OrderProgressSectionPreview() {
    // The panel only appears in the preview if this status reports isActive as true.
    val status = OrderStatus.WAITING_FOR_PAYMENT
    OrderProgressSection(
        status = status,
        onPaymentClick = {}
    )
}
