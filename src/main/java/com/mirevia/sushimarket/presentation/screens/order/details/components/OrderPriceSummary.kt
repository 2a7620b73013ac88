/*
 * Renders an order's price breakdown as a Compose column: a heading, one row per charge or
 * discount that is above zero, then a bold total row. OrderPriceSummary builds the rows from a
 * Pricing object and formats every amount with the same currency string. PriceRow only lays out
 * one label and one pre-formatted price. The preview builds a sample Pricing from a JSON literal
 * with Gson.
 */
package com.mirevia.sushimarket.presentation.screens.order.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.schemas.Pricing
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingSmall

@Composable
fun OrderPriceSummary(
    pricing: Pricing,
    currency: String
) {
    // Each pair holds a localized label and its amount. The filter drops any amount of 0.0 or
    // below, so a pricing with deliveryCost 0.0 shows no delivery row. The discount is listed with
    // its amount as given, with no minus sign added.
    val items = listOf(
        stringResource(R.string.cost_of_goods) to pricing.subtotal,
        stringResource(R.string.activity_ordering_delivery_discount) to pricing.orderDiscount,
        stringResource(R.string.packing_order) to pricing.packing,
        stringResource(R.string.delivery) to pricing.deliveryCost
    ).filter { it.second > 0.0 }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacingSmall)
    ) {
        Text(
            stringResource(R.string.delivery_and_payment),
            color = AppColors.neutral_600,
            style = AppTypography.h4Medium
        )
        // Rows keep the order of the list above, so the subtotal always comes first when it is
        // above zero.
        items.forEach {
            PriceRow(
                it.first,
                it.second.formatPrice(currency)
            )
        }

        Spacer(Modifier.height(4.dp))

        // The total row is shown even when every item was filtered out. It displays pricing.total
        // as given rather than a sum of the rows above.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(R.string.total),
                color = AppColors.neutral_700,
                style = AppTypography.h2Medium
            )
            Text(
                pricing.total.formatPrice(currency),
                color = AppColors.neutral_700,
                style = AppTypography.h2Medium
            )
        }
    }
}

@Composable
private fun PriceRow(label: String, price: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            label,
            color = AppColors.neutral_700,
            style = AppTypography.bodySmallRegular
        )
        Text(
            price,
            color = AppColors.neutral_700,
            style = AppTypography.bodySmallRegular
        )
    }
}

@Preview
@Composable
fun OrderPriceSummaryPreview() {
    // Gson maps the JSON keys onto Pricing fields by name. The summary is then rendered with "₽"
    // as the currency.
    val gson = Gson()
    OrderPriceSummary(
        gson.fromJson(
            """
                    {
                        "subtotal": "1390.00",
                        "packing": "90.00",
                        "deliveryCost": "80.00",
                        "bonusesUsed": "0.00",
                        "orderDiscount": "1256.00",
                        "total": "1424.00"
                    }
            """,
            Pricing::class.java
        ),
        "₽"
    )
}
