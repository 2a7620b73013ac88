package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * count is passed as a String, not a number. The second case passes text as label.
 */
internal val SecondaryCounterPreviews: @Composable ColumnScope.() -> Unit = {
    SecondaryCounter(
        count = "1",
        addClick = {},
        deleteClick = {},
    )

    SecondaryCounter(
        label = "Удалить",
        count = "0",
        addClick = {},
        deleteClick = {},
    )

    SecondaryCounter(
        count = "0",
        addClick = {},
        deleteClick = {},
    )
}
