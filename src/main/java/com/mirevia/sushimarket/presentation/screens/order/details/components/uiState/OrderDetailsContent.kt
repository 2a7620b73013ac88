/*
 * Builds the order details screen as one vertically scrolling column. From top to bottom it shows
 * the progress and payment section, an optional pickup waiting banner, an optional rating block,
 * the action buttons, the order date and address, three product sections and the price summary.
 * Every user interaction goes up through the single action callback as an OrderDetailsAction. The
 * loading flags in OrderDetailsLoadingState are handed out separately, so payment, repeat and
 * cancel can each show their own progress. The order date is turned into display text by
 * formatDateTime, using the locale taken from the composition's context.
 */
package com.mirevia.sushimarket.presentation.screens.order.details.components.uiState

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.extensions.currentLocale
import com.mirevia.sushimarket.core.extensions.getDatePart
import com.mirevia.sushimarket.core.extensions.getTimePart
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingLarge
import com.mirevia.sushimarket.presentation.resources.spacingMedium
import com.mirevia.sushimarket.presentation.resources.spacingSmall
import com.mirevia.sushimarket.presentation.resources.AppTheme
import com.mirevia.sushimarket.presentation.screens.order.common.OrderRatingBar
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsAction
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsLoadingState
import com.mirevia.sushimarket.presentation.screens.order.details.components.OrderActionsRow
import com.mirevia.sushimarket.presentation.screens.order.details.components.OrderPriceSummary
import com.mirevia.sushimarket.presentation.screens.order.details.components.OrderProductSection
import com.mirevia.sushimarket.presentation.screens.order.details.components.OrderProgressSection
import com.mirevia.sushimarket.presentation.screens.order.details.components.OrderWaitingBanner
import com.mirevia.sushimarket.utils.DateTimeFormatter

@Composable
fun OrderDetailsContent(
    order: Order,
    status: OrderStatus,
    loading: OrderDetailsLoadingState,
    action: (OrderDetailsAction) -> Unit,
) {

    // The context is read here during composition because formatDateTime is a plain function and
    // needs it only to find the current locale.
    val context = LocalContext.current

    // Used only to choose the heading above the address, delivery or pickup.
    val isDelivery = order.orderType.isDelivery

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacingMedium)
            .verticalScroll(rememberScrollState())
    ) {

        //payment status and order status
        OrderProgressSection(
            isLoading = loading.isPaymentLoading,
            status = status,
            onPaymentClick = { action(OrderDetailsAction.RepeatPayment) },
        )
        // The banner shows only when a COOKED order is a pickup order. It receives
        // pickupAutoCancellationTimeInMinutes as its waiting time.
        if (status == OrderStatus.COOKED && order.orderType.isPickup) {
            // With the banner, the spacing is a small gap, the banner, then 22dp. Without it, one
            // spacingLarge gap separates the progress section from what follows.
            Spacer(modifier = Modifier.height(spacingSmall))
            OrderWaitingBanner(waitingMinutes = order.pickupAutoCancellationTimeInMinutes)
            Spacer(modifier = Modifier.height(22.dp))
        } else {
            Spacer(modifier = Modifier.height(spacingLarge))
        }

        //rating
        if (order.needsFeedback) {
            // This rating block is composed only while order.needsFeedback is true. Its bottom
            // padding keeps it apart from the actions row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingLarge),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(spacingSmall),
            ) {
                // Each rating picked on the bar is sent upward at once as LeaveFeedback, carrying
                // the value the bar reports.
                OrderRatingBar {
                    action(OrderDetailsAction.LeaveFeedback(rating = it))
                }
                Text(
                    text = stringResource(R.string.rate_order),
                    color = AppColors.neutral_700,
                    style = AppTypography.h4Medium,
                )
            }
        }

        //actions
        OrderActionsRow(
            status = status,
            isTipsAvailable = order.isTipsAvailable,
            isRepeatLoading = loading.isRepeatLoading,
            isCancelLoading = loading.isCancelLoading,
            action = action
        )

        //order date
        Spacer(modifier = Modifier.height(spacingMedium))
        Text(
            text = stringResource(R.string.order_date),
            color = AppColors.neutral_600,
            style = AppTypography.h4Medium,
        )
        Spacer(modifier = Modifier.height(spacingSmall))
        // The result can be an empty string when the server date cannot be parsed. The Spacer and
        // heading above are still shown in that case.
        Text(
            text = formatDateTime(order, context),
            color = AppColors.neutral_700,
            style = AppTypography.bodyRegular,
        )

        //delivery or pickup address
        Spacer(modifier = Modifier.height(spacingMedium))
        // Picks the heading string from isDelivery. The address text below is
        // order.formattedAddress either way.
        Text(
            text = stringResource(if (isDelivery) R.string.delivery_address_title else R.string.pickup_address),
            color = AppColors.neutral_600,
            style = AppTypography.h4Medium
        )
        Spacer(modifier = Modifier.height(spacingSmall))
        Text(
            text = order.formattedAddress,
            color = AppColors.neutral_700,
            style = AppTypography.bodyRegular,
        )

        //contents
        OrderProductSection(
            title = stringResource(R.string.order_contents),
            items = order.items,
            currencySign = order.currencySign
        )


        //gift
        OrderProductSection(
            title = stringResource(R.string.order_gifts),
            items = order.gifts,
            currencySign = order.currencySign
        )

        //package
        OrderProductSection(
            title = stringResource(R.string.activity_cart_packaging),
            items = order.packages,
            currencySign = order.currencySign
        )

        //prices info
        Spacer(modifier = Modifier.height(spacingMedium))
        // Pricing is passed by position and the currency sign by name. The sign is the same one
        // the product sections use.
        OrderPriceSummary(order.pricing, currency = order.currencySign)
    }
}

/**
 * Returns "" as soon as parseFromServer gives null. Otherwise it formats the date with pattern "d
 * MMMM" and the time with "HH:mm", then joins them with a single space. In an English locale, for
 * example, the result looks like "5 March 14:07", with the month name localized.
 */
private fun formatDateTime(order: Order, context: Context): String {
    val currentLocale = context.currentLocale

    // The with block puts DateTimeFormatter's members in scope, so parseFromServer can be called
    // on order.orderDate as a receiver.
    val dateTime = with(DateTimeFormatter) {
        order.orderDate.parseFromServer(currentLocale)
    } ?: return ""

    val datePart = dateTime.getDatePart(
        "d MMMM",
        currentLocale
    )

    // HH gives a 24-hour clock, so the time never carries an AM/PM marker.
    val timePart = dateTime.getTimePart(
        "HH:mm",
        currentLocale
    )

    return "$datePart $timePart"
}

@Preview
@Composable
fun OrderDetailsContentPreview() {
    // The preview wraps the content in AppTheme so AppColors and AppTypography resolve. It uses a
    // default Order with CANCELED status and a no-op callback.
    AppTheme {
        OrderDetailsContent(
            order = Order(),
            status = OrderStatus.CANCELED,
            loading = OrderDetailsLoadingState(),
            action = {},
        )
    }
}
