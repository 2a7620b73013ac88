package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Needs a Column receiver. It shows the preview row enabled and disabled, then two small primary
 * buttons.
 */
internal val PrimaryButtonPreviews: @Composable ColumnScope.() -> Unit = {
    PrimaryButtonPreviewRow(
        enabled = true,
    )

    PrimaryButtonPreviewRow(
        enabled = false,
    )

    PrimaryButtonSmall(
        text = "Label",
        onClick = {},
    )

    PrimaryButtonSmall(
        text = "Label",
        onClick = {},
    )
}
