/*
 * Renders a rounded text button that shows either its label or a 24 dp progress indicator,
 * depending on loading. Its enabled and disabled content colors come from Android color resources.
 */
package com.mirevia.sushimarket.presentation.common.components.old

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.common.components.BaseProgressIndicator
import com.mirevia.sushimarket.presentation.resources.AppTypography

@Composable
fun TextButtonOld(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    text: String,
    onClick: () -> Unit
) {
    // The corner radius comes from a dimension resource rather than a fixed dp value.
    val shape: RoundedCornerShape = RoundedCornerShape(dimensionResource(id = R.dimen.button_radius_20))

    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(R.color.secondary_button_text_color),
            disabledContentColor = colorResource(R.color.neutral_800),
        )
    ) {
        // Loading only swaps the content, and clicks still reach onClick unless enabled is false.
        // The label reads LocalContentColor, which TextButton sets to the enabled or disabled
        // content color.
        if (loading) BaseProgressIndicator(Modifier.size(24.dp))
        else Text(
            text = text,
            color = LocalContentColor.current,
            style = AppTypography.h3Medium
        )
    }
}
