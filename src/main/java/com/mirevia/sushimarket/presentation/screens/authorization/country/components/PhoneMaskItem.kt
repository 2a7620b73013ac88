/*
 * Draws one row of the country list: the flag and name take the free width, the dial code follows,
 * and a radio button shows whether this row is selected. The whole row and the radio button call
 * the same onClick, so a tap anywhere picks the country. A divider is drawn under the row only
 * when showDivider is set, which lets the caller leave it off after the last item.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.country.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.core.schemas.Mask
import tech.galdania.designsystem.button.BaseRadioButton
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography

/**
 * One country of the phone code list: flag and name, dial code, and a radio mark on the chosen one.
 */
@Composable
fun PhoneMaskItem(
    mask: Mask,
    isSelected: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all leftover width, so a long name wraps instead of
            // pushing the code and radio button off the row.
            Text(
                text = "${mask.flagImageUnicode} ${mask.name}",
                modifier = Modifier.weight(1f),
                color = SemanticColors.Text.primary,
                style = SemanticTypography.Body.large,
            )
            Text(
                text = mask.code,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = SemanticColors.Text.secondary,
                style = SemanticTypography.Body.large,
            )
            // Shares onClick with the row, so tapping the radio button has the same effect as
            // tapping the row.
            BaseRadioButton(selected = isSelected, onClick = onClick)
        }
        if (showDivider) {
            // Inset 16.dp like the row content and coloured with the app background colour.
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = SemanticColors.Bg.App.primary)
        }
    }
}
