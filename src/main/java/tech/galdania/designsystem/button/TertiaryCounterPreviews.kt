package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Needs a Column receiver. count is a String: "1" for the normal case and "2" with hasError =
 * true.
 */
internal val TertiaryCounterPreviews: @Composable ColumnScope.() -> Unit = {
    TertiaryCounter(
        count = "1",
        onClick = {},
        onCountChange = {},
    )

    TertiaryCounter(
        hasError = true,
        count = "2",
        onClick = {},
        onCountChange = {},
    )
}
