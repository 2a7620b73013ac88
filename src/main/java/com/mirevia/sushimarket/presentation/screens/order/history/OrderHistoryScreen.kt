/*
 * Shows the user's order history as a paged list under a top bar, and picks a skeleton, error,
 * empty or list view from the paging refresh state and the number of loaded items. Orders come
 * from the view model's paging flow, collected as lazy paging items. A separate state flow records
 * which order has a repeat or payment in progress. Pull-to-refresh, a RefreshOrders side effect
 * and a 30-second polling loop all refresh the same paging items. Card and empty-state actions go
 * back to the view model through onAction.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.common.components.old.ErrorState
import com.mirevia.sushimarket.presentation.common.components.old.PullToRefreshBoxOld
import com.mirevia.sushimarket.presentation.common.components.old.SystemTopBar
import com.mirevia.sushimarket.presentation.resources.C
import com.mirevia.sushimarket.presentation.resources.spacingMedium
import com.mirevia.sushimarket.presentation.screens.order.history.components.item.OrderItemCard
import com.mirevia.sushimarket.presentation.screens.order.history.components.uiState.EmptyOrderState
import com.mirevia.sushimarket.presentation.screens.order.history.components.uiState.OrderHistorySkeleton

import kotlinx.coroutines.launch

@Composable
fun OrderHistoryScreen(
    model: OrderHistoryViewModel,
    onBack: () -> Unit
) {
    val orders = model.orders.collectAsLazyPagingItems()

    val state by model.state.collectAsStateWithLifecycle()
    val loadState = orders.loadState //CombinedLoadStates
    // Local flag that drives only the pull indicator; it is not read from the paging load state.
    var isRefreshing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val onRefresh: () -> Unit = {
        isRefreshing = true
        scope.launch {
            orders.refresh()
            // refresh() only requests a reload and does not wait for it, so the indicator stays up
            // for a fixed 1500 ms whether loading ends sooner or later.
            kotlinx.coroutines.delay(1500)
            isRefreshing = false
        }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; any effect other than RefreshOrders is ignored here.
    LaunchedEffect(Unit) {
        model.sideEffect.collect { effect ->
            if (effect is OrderHistorySideEffect.RefreshOrders) {
                orders.refresh()
            }
        }
    }

    // Periodic refresh of the order list
    LaunchedEffect(Unit) {
        // Loops until the effect is cancelled when the screen leaves composition, refreshing every
        // 30 seconds even while a pull refresh is running.
        while (true) {
            kotlinx.coroutines.delay(30_000)
            orders.refresh()
        }
    }
    Scaffold(topBar = {
        SystemTopBar(stringResource(R.string.activity_profile_my_orders), onBackClick = onBack)
    },
        modifier = Modifier.testTag("order_history_screen_container")) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // Counts loaded items, so a refresh that runs while rows are already loaded falls
            // through to the list branch instead of replacing it with the skeleton or error view.
            val isEmpty = orders.itemCount == 0

            // Branch order matters: for example, a refresh error with 5 items loaded reaches the
            // else branch and keeps the list, so the full-screen error appears only when nothing
            // is loaded.
            when {
                // Случай 1: шимер
                loadState.refresh is LoadState.Loading && isEmpty -> {
                    OrderHistorySkeleton()
                }
                // Случай 2: ошибка
                loadState.refresh is LoadState.Error && isEmpty -> {
                    // The cast matches the type the branch condition just checked; retry re-runs
                    // the failed load.
                    ErrorState(loadState = (loadState.refresh as LoadState.Error), onRetry = orders::retry)
                }
                // Случай 3: пусто
                loadState.refresh is LoadState.NotLoading && isEmpty -> {
                    EmptyOrderState(
                        goToMenu = { model.onAction(OrderHistoryAction.GoToMenu) }
                    )
                }
                // Случай 4: есть данные
                else -> {
                    PullToRefreshBoxOld(
                        isRefreshing = isRefreshing,
                        onRefresh = onRefresh,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        LazyColumn(
                            modifier = Modifier.padding(horizontal = spacingMedium),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Keys rows by order id so items keep their identity when a refresh
                            // shifts positions; reading orders[index] also lets paging load
                            // further pages, and null placeholders draw nothing.
                            items(count = orders.itemCount,
                                key = orders.itemKey { it.id }) { index ->
                                val order = orders[index]
                                if (order != null) {
                                    // Busy flags compare ids, so if repeatOrderId is 42, only
                                    // order 42's card shows repeat as busy.
                                    OrderItemCard(
                                        modifier = Modifier.testTag(C.Tag.order_history_order_item(index)),
                                        order = order,
                                        action = model::onAction,
                                        isRepeatOrderBusy = state.repeatOrderId == order.id,
                                        isRepeatPaymentBusy = state.paymentOrderId == order.id
                                    )
                                }
                            }
                            // Footer row shown after the items while the next page loads.
                            if (loadState.append is LoadState.Loading) {
                                item { RowProgress() }
                            }
                            // Footer error for a failed next page; retry re-runs only the failed
                            // load.
                            if (loadState.append is LoadState.Error) {
                                item {
                                    ErrorState(
                                        loadState = loadState.append as LoadState.Error,
                                        onRetry = { orders.retry() }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
