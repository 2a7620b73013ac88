/*
 * Draws a Material 3 button with a fixed height and rounded corners, coloured from app resources.
 * While loading, it shows a white progress spinner in place of its label. A preview composable
 * renders it with sample text.
 */
package com.mirevia.sushimarket.presentation.common.components.old

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.common.components.BaseProgressIndicator
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography

@Composable
fun ButtonOld(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    text: String,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.button_radius_20))
    // These disabled colours take effect only when enabled is false. Loading alone does not switch
    // to them.
    val colors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.color_primary),
        contentColor = colorResource(R.color.primary_button_text_color),
        disabledContainerColor = colorResource(R.color.disabled_button),
        disabledContentColor = colorResource(R.color.neutral_800)
    )

    Button(
        onClick = onClick,
        modifier = modifier
            .height(42.dp),
        enabled = enabled,
        shape = shape,
        colors = colors,
    ) {
        // Loading does not disable the button, so onClick still fires during loading unless the
        // caller also passes enabled = false.
        if (loading) {
            BaseProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = AppColors.white
            )
        } else {
            Text(
                text = text,
                color = LocalContentColor.current,
                style = AppTypography.h3Medium
            )
        }
    }
}

@Preview
@Composable
fun PrimaryButtonPreview() {
    // Previews the default state: enabled and not loading.
    ButtonOld(text = "Оформить заказ", onClick = {})
}
