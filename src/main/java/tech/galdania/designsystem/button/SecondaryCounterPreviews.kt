package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * count is passed as a String, not a number. The second case passes text as leadingIcon. The last
 * case shows the error state at count "0".
 */
internal val SecondaryCounterPreviews: @Composable ColumnScope.() -> Unit = {
    SecondaryCounter(
        count = "1",
        onClick = {},
        onCountChange = {},
    )

    SecondaryCounter(
        hasError = false,
        leadingIcon = "Удалить",
        count = "0",
        onClick = {},
        onCountChange = {},
    )

    SecondaryCounter(
        hasError = true,
        count = "0",
        onClick = {},
        onCountChange = {},
    )
}
