package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Needs a Column receiver. count is a String: "1" and "2".
 */
internal val TertiaryCounterPreviews: @Composable ColumnScope.() -> Unit = {
    TertiaryCounter(
        count = "1",
        addClick = {},
        deleteClick = {},
    )

    TertiaryCounter(
        count = "2",
        addClick = {},
        deleteClick = {},
    )
}
