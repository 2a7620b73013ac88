/*
 * Holds internal size, padding, spacing and alpha constants for primary buttons, all fixed at
 * compile time.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object PrimaryButtonDefaults {
    val MinHeight: Dp = 56.dp
    val DefaultPadding = PaddingValues(
        horizontal = 16.dp,
        vertical = 8.dp,
    )
    /**
     * Tight on start, top and bottom at 6dp but 16dp at the end.
     */
    val ContainedIconPadding = PaddingValues(
        start = 6.dp,
        top = 6.dp,
        end = 16.dp,
        bottom = 6.dp,
    )
    val IconSpacing: Dp = 4.dp
    val CaptionSpacing: Dp = 8.dp
    val OldPriceSpacing: Dp = 4.dp
    /**
     * Alpha 0.75 for secondary text.
     */
    val SecondaryTextAlpha: Float = 0.75f
}
