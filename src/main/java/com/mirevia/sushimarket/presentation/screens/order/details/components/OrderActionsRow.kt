/*
 * Renders the row of action buttons on the order details screen and chooses which buttons appear
 * from the order status and the tips flag. Each button sends its own OrderDetailsAction through
 * the one action callback the caller passes in. The repeat and cancel buttons show a loading state
 * from the caller's flags. The row holds no state of its own and recomposes from its parameters.
 */
package com.mirevia.sushimarket.presentation.screens.order.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsAction

@Composable
fun OrderActionsRow(
    status: OrderStatus,
    isTipsAvailable: Boolean,
    isRepeatLoading: Boolean,
    isCancelLoading : Boolean,
    action: (OrderDetailsAction) -> Unit
) {
    // Buttons sit 10dp apart, and the group is centred when it is narrower than the full width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            10.dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        // Repeat and cancel test opposite values of isActive, so exactly one of the two is shown.
        if (status.isActive.not()) {
            OrderActionButton(
                modifier = Modifier.testTag("order_details_button_repeat_order"),
                text = stringResource(R.string.button_repeat),
                painterResource(R.drawable.ic_repeat),
                onClick = { action(OrderDetailsAction.RepeatOrder) },
                loading = isRepeatLoading
            )
        }
        // Support has no condition and no loading flag, so it is shown for every status.
        OrderActionButton(
            modifier = Modifier.testTag("order_details_button_support"),
            stringResource(id = R.string.button_support),
            painterResource(R.drawable.ic_support),
            onClick = { action(OrderDetailsAction.ContactUs) }
        )
        if (status.isActive) {
            OrderActionButton(
                modifier = Modifier.testTag("order_details_button_cancel"),
                stringResource(id = R.string.button_cancel_order),
                painterResource(R.drawable.ic_cancel),
                onClick = { action(OrderDetailsAction.CancelOrder()) },
                loading = isCancelLoading
            )
        }
        // Tips needs both a completed status and the caller's availability flag; either one false
        // hides the button.
        if (status.isCompleted && isTipsAvailable) {
            OrderActionButton(
                modifier = Modifier.testTag("button_tips"),
                stringResource(id = R.string.button_tips),
                painterResource(R.drawable.ic_tips),
                onClick = { action(OrderDetailsAction.LeaveTips) },
            )
        }
    }
}
