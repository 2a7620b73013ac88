/*
 * Renders one order from the order history as a tappable card: header, order number, address,
 * total, a capped product list and, below it, at most one follow-up control chosen from the
 * order's state. The card keeps no state of its own beyond remembered text. Every user interaction
 * leaves through the single action callback as an OrderHistoryAction carrying the order id or the
 * order itself. The caller's busy flags switch the two repeat buttons between normal and loading.
 * A preview builds a sample Order from JSON with Gson.
 */
package com.mirevia.sushimarket.presentation.screens.order.history.components.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.gson.Gson
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.totalPriceText
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.common.components.RippleCard
import com.mirevia.sushimarket.presentation.common.components.old.ButtonOld
import com.mirevia.sushimarket.presentation.common.components.old.TextButtonOld
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingLarge
import com.mirevia.sushimarket.presentation.resources.spacingMedium
import com.mirevia.sushimarket.presentation.screens.order.common.OrderRatingBar
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryAction
import com.mirevia.sushimarket.presentation.screens.order.history.components.OrderHeader
import com.mirevia.sushimarket.presentation.screens.order.history.components.OrderProductList

/**
 * Each busy flag drives both enabled (negated) and loading of its own button, so the caller
 * controls the repeat payment and repeat order buttons separately.
 */
@Composable
fun OrderItemCard(
    modifier: Modifier = Modifier,
    order: Order,
    isRepeatOrderBusy: Boolean,
    isRepeatPaymentBusy: Boolean,
    action: (OrderHistoryAction) -> Unit
) {
    val shape = RoundedCornerShape(spacingLarge)

    // Active orders get a white container with a 1dp grey border, and other orders get the neutral
    // background with no border. A tap anywhere outside the inner buttons sends GoToOrder with the
    // order id.
    RippleCard(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        containerColor = if (order.isActive) AppColors.white else AppColors.neutral_400_background,
        border = if (order.isActive) BorderStroke(1.dp, AppColors.grey) else null,
        onClick = { action.invoke(OrderHistoryAction.GoToOrder(order.id)) },
    ) {
        Column(
            modifier = Modifier.padding(spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OrderHeader(order)
            Spacer(modifier = Modifier.height(6.dp))

            // The value is prefixed with the number sign, so id 12109008 is shown as "№ 12109008".
            StyledOrderText(stringResource(R.string.order), "№ ${order.id}")
            Spacer(modifier = Modifier.height(4.dp))

            // Only the label depends on isDelivery. The value is always formattedAddress, for both
            // delivery and pickup orders.
            StyledOrderText(
                label = stringResource(if (order.isDelivery) R.string.delivery_to else R.string.pickup_to),
                value = order.formattedAddress
            )
            Spacer(modifier = Modifier.height(4.dp))

            StyledOrderText(
                label = stringResource(R.string.activity_cart_sum_title),
                value = order.totalPriceText
            )

            Spacer(modifier = Modifier.height(12.dp))
            // The whole items list is passed with a cap of 5, so the sample preview order's eight
            // items exercise that cap.
            OrderProductList(items = order.items, maxItems = 5)

            // The branches are exclusive and checked in this order. An order waiting for payment
            // shows only the repeat payment button, even if it also needs feedback or is inactive.
            // Feedback comes next. Repeat order appears only for inactive orders with neither
            // flag, and an active order with neither flag shows nothing below the products.
            if (order.showRepeatPayment) {
                Spacer(modifier = Modifier.height(12.dp))
                // Because enabled and loading share isRepeatPaymentBusy, the button is disabled
                // exactly while it shows loading. This also applies to the repeat order button
                // below.
                ButtonOld(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("order_history_button_repeat_payment"),
                    enabled = !isRepeatPaymentBusy,
                    loading = isRepeatPaymentBusy,
                    text = stringResource(R.string.repeat_payment),
                    onClick = { action.invoke(OrderHistoryAction.RepeatPayment(order.id)) }
                )
            } else if (order.showFeedback) {
                Spacer(modifier = Modifier.height(12.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(spacingMedium),
                    colors = CardDefaults.cardColors(containerColor = AppColors.white),
                ) {
                    // The rating picked in the bar is sent together with the whole order, not just
                    // its id, in GoToFeedback.
                    OrderRatingBar(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 4.dp),
                        onRatingClick = {
                            action.invoke(OrderHistoryAction.GoToFeedback(order, it))
                        }
                    )
                }
            } else if (!order.isActive) {
                Spacer(modifier = Modifier.height(12.dp))
                // Half alpha on neutral_500 gives a faint rule that separates the product list
                // from the repeat order text button.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = AppColors.neutral_500.copy(alpha = 0.5f)
                )
                TextButtonOld(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("order_history_button_repeat_order"),
                    enabled = !isRepeatOrderBusy,
                    loading = isRepeatOrderBusy,
                    text = stringResource(R.string.repeat_order_button),
                    onClick = { action.invoke(OrderHistoryAction.RepeatOrder(order.id)) },
                )
            }
        }
    }
}

@Composable
private fun StyledOrderText(label: String, value: String) {
    // Keying remember on both strings rebuilds the styled text only when the label or the value
    // changes. For example, a new formattedAddress or a resource string resolved in another locale
    // triggers a rebuild.
    val annotatedString = remember(label, value) {
        buildAnnotatedString {
            // Both styles are converted to span styles so label and value can share one Text, each
            // keeping its own weight and colour.
            withStyle(AppTypography.bodySmallRegular.copy(color = AppColors.neutral_600).toSpanStyle()) {
                append(label)
            }
            // The single plain space between the spans carries no style of its own, so it falls
            // back to the Text's default style.
            append(" ")
            withStyle(AppTypography.bodySmallMedium.copy(color = AppColors.neutral_700).toSpanStyle()) {
                append(value)
            }
        }
    }
    Text(text = annotatedString)
}

/**
 * The extension is private to this file and only renames isWaitingForPayment, so the card's branch
 * can change its rule without touching Order.
 */
private val Order.showRepeatPayment
    get() = isWaitingForPayment

/**
 * Like showRepeatPayment, this is a file-private alias that reads needsFeedback directly.
 */
private val Order.showFeedback
    get() = needsFeedback


@Preview(showBackground = true, backgroundColor = 0xFFF6F6F6)
@Composable
private fun OrderItemCardPreview() {
    // The sample has waitingForPayment and needsFeedback both false, so neither the payment branch
    // nor the feedback branch is taken. It has eight items, more than the cap of 5 passed to the
    // product list.
    val jsonString = """{
    "id": 12109008,
    "delivery": {
      "fullAddress": "Город, улица Примерная, д. 1"
    },
    "orderType": "delivery",
    "orderDate": "2025-08-12 14:09:00",
    "city": {
      "id": 2,
      "name": "Омск"
    },
    "shop": {
      "id": 359,
      "fullAddress": "Город, ул. Тестовая, 2"
    },
    "pricing": {
      "total": "2557.00"
    },
    "payment": {
      "waitingForPayment": false
    },
    "currency": {
      "sign": "₽",
      "code": "RUB"
    },
    "status": {
      "slug": "completed",
      "name": "Выполнен",
      "closed": true
    },
    "needsFeedback": false,
    "items": [
      {
        "id": 2189,
        "name": "Летний",
        "quantity": 1,
        "modifiers": [],
        "groupModifiers": [],
        "imageUrl": "https://images.example/products/product_2189/655c498a628a1-450x450.png",
        "unitPrice": "777.00",
        "totalPrice": "777.00"
      },
      {
        "id": 390,
        "name": "Хит 2.0",
        "quantity": 1,
        "modifiers": [],
        "groupModifiers": [],
        "imageUrl": "https://images.example/products/product_390/64195d9c0cfe2-450x450.png",
        "unitPrice": "830.00",
        "totalPrice": "830.00"
      },
      {
        "id": 2069,
        "name": "Бенони",
        "quantity": 6,
        "modifiers": [],
        "groupModifiers": [],
        "imageUrl": "https://images.example/products/product_2069/64d9c6b2a13cf-450x450.png",
        "unitPrice": "29.00",
        "totalPrice": "174.00"
      },
      {
        "id": 2066,
        "name": "Джимета",
        "quantity": 6,
        "modifiers": [],
        "groupModifiers": [],
        "imageUrl": "https://images.example/products/product_2066/64d9c6a651d07-450x450.png",
        "unitPrice": "41.00",
        "totalPrice": "246.00"
      },
      {
        "id": 1296,
        "name": "Ика домбури",
        "quantity": 1,
        "modifiers": [],
        "groupModifiers": [],
        "imageUrl": "https://images.example/products/product_1296/64184523592f6-450x450.png",
        "unitPrice": "325.00",
        "totalPrice": "325.00"
      },
      {
        "id": 1749,
        "name": "Мальта (карамельный топпинг)",
        "quantity": 1,
        "modifiers": [],
        "groupModifiers": [],
        "imageUrl": "https://images.example/products/product_1749/64182c7bd2239-450x450.png",
        "unitPrice": "199.00",
        "totalPrice": "199.00"
      },
      {
        "id": 84,
        "name": "Палочки",
        "quantity": 1,
        "modifiers": [],
        "groupModifiers": [],
        "imageUrl": "https://images.example/products/product_84/64895c5e71f83-450x450.png",
        "unitPrice": "5.00",
        "totalPrice": "5.00"
      },
      {
        "id": 55,
        "name": "Филадельфия",
        "quantity": 1,
        "modifiers": [],
        "groupModifiers": [],
        "imageUrl": "https://images.example/products/product_55/64227048a53d9-450x450.png",
        "unitPrice": "1.00",
        "totalPrice": "1.00"
      }
    ],
    "gifts": [],
    "packages": [],
    "tipsLink": "",
    "createdAt": "2025-08-12 13:27:16"
  }"""

    val gson = Gson()
    // Gson maps the JSON onto Order by reflection. Malformed JSON makes fromJson throw, which
    // breaks only this preview.
    val previewOrder = gson.fromJson(jsonString, Order::class.java)

    // The busy flags are false and the callback ignores every action, so taps in the preview do
    // nothing.
    OrderItemCard(
        modifier = Modifier,
        order = previewOrder,
        isRepeatPaymentBusy = false,
        isRepeatOrderBusy = false,
        action = {}
    )
}
