/*
 * Draws the dialing code and flag from a Mask as a compact button, switching to disabled colors
 * and dropping the click handler when enabled is false.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.core.extensions.codeWithFlag
import com.mirevia.sushimarket.core.schemas.Mask
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography
import tech.galdania.designsystem.theme.textFieldShape

@Composable
fun PhoneCode(
    mask: Mask,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // clip comes before background so the fill follows textFieldShape, and padding comes after it
    // so the padding stays inside the fill; widthIn keeps at least 76.dp for short codes.
    Text(
        text = mask.codeWithFlag,
        modifier = modifier
            .widthIn(min = 76.dp)
            .clip(textFieldShape)
            .background(
                if (enabled) SemanticColors.Control.Secondary.Bg.default
                else SemanticColors.Control.Secondary.Bg.disabled
            )
            .padding(12.dp)
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier),
        color = if (enabled) SemanticColors.Control.Secondary.Text.default
        else SemanticColors.Control.Secondary.Text.disabled,
        textAlign = TextAlign.Center,
        style = SemanticTypography.Button.Label.large
    )
}
