/*
 * Shows an order's products as a horizontal row of overlapping image cards, at most maxItems of
 * them, followed by a card with the count of any that are left.
 */
package com.mirevia.sushimarket.presentation.screens.order.history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mirevia.sushimarket.core.schemas.OrderItem
import com.mirevia.sushimarket.presentation.screens.order.history.components.item.MoreItemsCard
import com.mirevia.sushimarket.presentation.screens.order.history.components.item.ProductItemCard

@Composable
fun OrderProductList(
    modifier: Modifier = Modifier,
    items: List<OrderItem>,
    maxItems: Int = 3
) {
    // An empty list emits nothing, not even an empty row.
    if (items.isEmpty()) return

    // The negative spacing makes each card overlap the previous one by 12 dp.
    LazyRow(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy((-12).dp)
    ) {
        val shownItems = items.take(maxItems)
        // For example, 5 items with maxItems 3 gives 2; 2 items gives -1, which the check below
        // skips.
        val remaining = items.size - maxItems

        items(shownItems) { item ->
            ProductItemCard(item.imageUrl)
        }

        if (remaining > 0) {
            item {
                MoreItemsCard(remaining)
            }
        }
    }
}
