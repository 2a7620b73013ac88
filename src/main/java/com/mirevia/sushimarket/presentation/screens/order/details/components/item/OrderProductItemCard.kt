/*
 * Renders one ordered product as a horizontal card, with a thumbnail on the left, the name,
 * quantity and chosen modifiers in the middle, and prices on the right. The composable reads
 * everything from a single OrderItem and formats money with the given currency string. It holds no
 * state of its own, so what it shows depends only on its two inputs. A preview builds an OrderItem
 * from inline JSON through Gson so the card can be shown without live data.
 */
package com.mirevia.sushimarket.presentation.screens.order.details.components.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.selectedModifiers
import com.mirevia.sushimarket.core.schemas.OrderItem
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.imageCornerShape
import com.mirevia.sushimarket.presentation.resources.spacingMedium
import com.mirevia.sushimarket.presentation.resources.spacingSmall

/**
 * The caller supplies currency, which is passed unchanged to formatPrice for both price lines.
 */
@Composable
fun OrderProductItemCard(
    product: OrderItem,
    currency: String
) {
    // The background is applied before the padding, so the rounded fill covers the padded area and
    // the content sits inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.neutral_300, shape = RoundedCornerShape(spacingMedium))
            .padding(
                start = spacingSmall,
                top = spacingSmall,
                end = 12.dp,
                bottom = spacingSmall
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A fixed 48dp square cropped to fill keeps the row height stable for images of any aspect
        // ratio; the null description leaves the image unannounced, since the name text carries
        // its meaning.
        AsyncImage(
            model = product.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(imageCornerShape)
                .size(48.dp),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives this column the width left after the image and the price column are
        // measured, so a long name wraps here instead of pushing the price off the card.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = product.name,
                color = AppColors.neutral_700,
                style = AppTypography.h3Medium
            )
            // The quantity is passed as the format argument of the count string resource.
            Text(
                text = stringResource(R.string.count, product.quantity),
                color = AppColors.neutral_700,
                style = AppTypography.bodySmallRegular
            )
            val modifiers = product.selectedModifiers
            // The whole modifier block is skipped when the list is empty, so plain products get no
            // extra column.
            if (modifiers.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    modifiers.forEach {
                        // Each entry renders as plus, name and x quantity, so a modifier named
                        // Ginger with quantity 2 shows "+ Ginger x2".
                        Text(
                            text = "+ ${it.name} x${it.quantity}",
                            color = AppColors.neutral_600,
                            style = AppTypography.bodySmallRegular
                        )
                    }
                }
            }
        }
        // This column has no weight, so it is measured at its content width and its lines align to
        // the end edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = product.totalPrice.formatPrice(currency),
                color = AppColors.neutral_700,
                style = AppTypography.h3Medium
            )
            // Unit price is shown only when it differs from the total
            if (product.unitPrice != product.totalPrice) {
                Text(
                    text = product.unitPrice.formatPrice(currency),
                    color = AppColors.neutral_600,
                    style = AppTypography.bodySmallRegular
                )
            }
        }
    }
}

@Preview
@Composable
fun OrderProductItemCardPreview() {
    // Both modifier lists are empty and unitPrice equals totalPrice here, so the preview shows no
    // modifier lines and a single price line.
    val data =
        "{\n  \"id\": 83,\n  \"name\": \"Васаби \uD83C\uDF36\uFE0F\",\n  \"quantity\": 1,\n  \"modifiers\": [],\n  \"groupModifiers\": [],\n  \"imageUrl\": \"https://images.example/products/product_83/64896a245cec1-450x450.png\",\n  \"unitPrice\": \"8.00\",\n  \"totalPrice\": \"8.00\"\n}"
    // Gson fills OrderItem by reflection, matching the JSON keys to its fields.
    val product =
        Gson().fromJson(
            data,
            OrderItem::class.java
        )
    OrderProductItemCard(product= product , currency = "₽")
}
