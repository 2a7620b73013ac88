package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Needs a Column receiver. It shows preview rows with and without a leading icon, then two small
 * primary buttons.
 */
internal val PrimaryButtonPreviews: @Composable ColumnScope.() -> Unit = {
    PrimaryButtonPreviewRow(
        hasLeadingIcon = true,
    )

    PrimaryButtonPreviewRow(
        hasLeadingIcon = false,
    )

    PrimaryButtonSmall(
        label = "Label",
        onClick = {},
    )

    PrimaryButtonSmall(
        hasError = false,
        label = "Label",
        onClick = {},
    )
}
