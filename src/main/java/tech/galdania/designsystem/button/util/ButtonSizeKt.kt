@file:JvmName("ButtonSizeKt")

package tech.galdania.designsystem.button.util

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.theme.fonts.SemanticTypography

/**
 * Gets the minimum height for each button size
 */
val ButtonSize.minHeight: Dp
    get() = when (this) {
        // No else branch, so a new ButtonSize fails to compile until every getter in this file
        // maps it.
        ButtonSize.SMALL -> 32.dp
        ButtonSize.MEDIUM -> 44.dp
        ButtonSize.LARGE -> 56.dp
    }

/**
 * Gets the semantic typography style for each size
 */
val ButtonSize.textStyle: TextStyle
    get() = when (this) {
        ButtonSize.SMALL -> SemanticTypography.Button.Label.small
        ButtonSize.MEDIUM -> SemanticTypography.Button.Label.medium
        ButtonSize.LARGE -> SemanticTypography.Button.Label.large
    }

/**
 * Gets the icon size for each button size
 */
val ButtonSize.iconSize: Dp
    get() = when (this) {
        // Each icon is 12dp shorter than its button's minimum height: 32 - 20, 44 - 32 and 56 - 44
        // all give 12.
        ButtonSize.SMALL -> 20.dp    // Small button icon
        ButtonSize.MEDIUM -> 32.dp   // Standard button icon
        ButtonSize.LARGE -> 44.dp    // Large button icon
    }
