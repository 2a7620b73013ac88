package com.mirevia.sushimarket.presentation.screens.order.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.common.components.old.ErrorState
import com.mirevia.sushimarket.presentation.common.components.old.PullToRefreshBoxOld
import com.mirevia.sushimarket.presentation.common.components.old.SystemTopBar
import com.mirevia.sushimarket.presentation.models.ViewState
import com.mirevia.sushimarket.presentation.resources.spacingMedium
import com.mirevia.sushimarket.presentation.screens.order.common.OrderStatusIndicator
import com.mirevia.sushimarket.presentation.screens.order.details.components.uiState.OrderDetailsContent
import com.mirevia.sushimarket.presentation.screens.order.details.components.uiState.OrderDetailsSkeleton

/**
 * Order Details screen that displays order information and status tracking.
 *
 * This screen shows:
 * - Order status indicator in the top bar
 * - Order details content with pull-to-refresh
 * - Loading skeleton and error state with retry
 *
 * The top bar action copies the order number.
 *
 * @param orderId The unique identifier of the order to display
 * @param showFeedbackDialog Whether the feedback dialog should be shown, passed to the initial load
 * @param viewModel ViewModel managing the order details state and business logic
 * @param onBack Callback invoked when the back button is pressed
 */
@Composable
fun OrderDetailsScreen(
    orderId: String,
    showFeedbackDialog: Boolean,
    viewModel: OrderDetailsViewModel,
    onBack: () -> Unit,
) {
    // The title is built from the raw orderId, so the copy action and the title refer to the same
    // order.
    val orderNumberText = stringResource(R.string.order_number, orderId)
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on orderId alone, so the load runs once per order id; recomposition or a change to
    // showFeedbackDialog by itself does not reload.
    LaunchedEffect(orderId) {
        viewModel.onAction(OrderDetailsAction.LoadOrder(orderId, showFeedbackDialog))
    }

    Scaffold(
        modifier = Modifier.testTag("order_details_screen_container"),
        topBar = {
            SystemTopBar(
                title = orderNumberText,
                painter = painterResource(R.drawable.ic_copy),
                onClick = { viewModel.onAction(OrderDetailsAction.CopyOrderId) },
                onBackClick = onBack,
                actions = {
                    OrderStatusIndicator(
                        status = state.orderStatus,
                        modifier = Modifier
                            .padding(horizontal = spacingMedium)
                            .testTag("order_details_indicator"),
                    )
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            // Only the body switches on orderState; the top bar and its status indicator stay
            // visible in the loading and error states too.
            when (val orderState = state.orderState) {
                is ViewState.Loading -> OrderDetailsSkeleton()
                is ViewState.Error -> ErrorState(message = orderState.message) {
                    // Retry passes only the order id, so the feedback flag falls back to the
                    // action's default instead of this screen's showFeedbackDialog.
                    viewModel.onAction(OrderDetailsAction.LoadOrder(orderId))
                }

                is ViewState.Content -> PullToRefreshBoxOld(
                    isRefreshing = state.loading.isRefreshing,
                    onRefresh = { viewModel.onAction(OrderDetailsAction.RefreshOrder) },
                    modifier = Modifier.fillMaxSize(),
                ) {
                    val order = orderState.data
                    OrderDetailsContent(
                        order = order,
                        status = state.orderStatus,
                        loading = state.loading,
                        action = viewModel::onAction
                    )
                }
            }
        }
    }
}
