/*
 * Renders the header of one order in the order history, with a left text column and a right status
 * indicator. Active orders show the date and time in small text above their status and get an
 * animated 44 dp indicator. Other orders show only the date and time in the larger style, beside a
 * static indicator. The date text comes from formatDateTime, which uses the locale read from the
 * composition's Context.
 */
package com.mirevia.sushimarket.presentation.screens.order.history.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.core.extensions.getCurrentLocale
import com.mirevia.sushimarket.core.extensions.getDatePart
import com.mirevia.sushimarket.core.extensions.getText
import com.mirevia.sushimarket.core.extensions.getTimePart
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.screens.order.common.OrderStatusIndicator
import com.mirevia.sushimarket.presentation.screens.order.common.StatusAnimatedIndicator
import com.mirevia.sushimarket.utils.DateTimeFormatter

@Composable
fun OrderHeader(
    order: Order,
    modifier: Modifier = Modifier
) {
    // One Context serves both getText and formatDateTime, for strings and locale.
    val context = LocalContext.current
    // SpaceBetween keeps the text column at the start edge and the indicator at the end edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (order.isActive) {
                Text(
                    text = order.formatDateTime(context),
                    style = AppTypography.h4Medium
                )
            }
            // The h2Medium line is the status for active orders and the date otherwise, so the
            // date appears exactly once in either case.
            Text(
                text = if (order.isActive) order.status.getText(context) else order.formatDateTime(context),
                style = AppTypography.h2Medium
            )
        }
        if (order.isActive) {
            StatusAnimatedIndicator(order.status, size = 44.dp)
        } else {
            OrderStatusIndicator(order.status)
        }
    }
}

// Returns an empty string when the server date cannot be parsed.
private fun Order.formatDateTime(context: Context): String {
    val locale = context.getCurrentLocale()
    // The same locale is used to parse the date and later to name the month.
    val date = with(DateTimeFormatter) { orderDate.parseFromServer(locale) } ?: return ""
    // The pattern "HH:mm" gives 24-hour time, so a quarter past two in the afternoon prints as
    // 14:15.
    return "от ${date.getDatePart("d MMMM", locale)} в ${date.getTimePart("HH:mm", locale)}"
}
