package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Every counter is fixed at 135.dp wide, so the default, error, caption and disabled variants line
 * up at the same size. The callbacks are empty, so counts never change here.
 */
internal val PrimaryCounterPreviews: @Composable ColumnScope.() -> Unit = {
    PrimaryCounter(
        modifier = Modifier.width(135.dp),
        label = "Label",
        onClick = {},
        onCountChange = {},
    )

    PrimaryCounter(
        modifier = Modifier.width(135.dp),
        hasError = true,
        label = "Label",
        onClick = {},
        onCountChange = {},
    )

    PrimaryCounter(
        modifier = Modifier.width(135.dp),
        label = "Label",
        caption = "Caption",
        onClick = {},
        onCountChange = {},
    )

    PrimaryCounter(
        modifier = Modifier.width(135.dp),
        isEnable = false,
        label = "Label",
        onClick = {},
        onCountChange = {},
    )
}
