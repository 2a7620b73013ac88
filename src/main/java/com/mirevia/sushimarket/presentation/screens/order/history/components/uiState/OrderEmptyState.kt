/*
 * Renders the placeholder for an empty order list: an illustration, a heading, a line of
 * explanatory text and a full-width button that invokes the caller's goToMenu callback. It holds
 * no state, so the caller decides when to show it.
 */
package com.mirevia.sushimarket.presentation.screens.order.history.components.uiState

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.common.components.old.ButtonOld
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingMedium

/**
 * Takes only the navigation lambda and passes it straight to the button's onClick, so a tap does
 * nothing beyond what the caller supplies.
 */
@Composable
fun EmptyOrderState(goToMenu: () -> Unit) {
    // Padding is horizontal only, and Arrangement.Top stacks the children from the top rather than
    // centring them vertically.
    Column(
        modifier = Modifier.padding(horizontal = spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_order_history_empty),
            contentDescription = ""
        )
        Spacer(Modifier.height(spacingMedium))
        Text(text = stringResource(R.string.empty_list), style = AppTypography.h2Medium)
        Spacer(Modifier.height(spacingMedium))
        Text(text = stringResource(R.string.empty_list_no_orders), style = AppTypography.bodySmallMedium)
        // The 48.dp gap is larger than the spacingMedium gaps above, which sets the button apart
        // from the text.
        Spacer(Modifier.height(48.dp))
        // fillMaxWidth takes the column's width inside its padding, so the button spans the
        // available width minus spacingMedium on each side.
        ButtonOld(Modifier.fillMaxWidth(), text = stringResource(R.string.go_to_menu), onClick = goToMenu)

    }
}
