package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Every counter is fixed at 135.dp wide, so the default and disabled variants line up at the same
 * size. The callbacks are empty, so counts never change here.
 */
internal val PrimaryCounterPreviews: @Composable ColumnScope.() -> Unit = {
    PrimaryCounter(
        modifier = Modifier.width(135.dp),
        label = "Label",
        addClick = {},
        deleteClick = {},
    )

    PrimaryCounter(
        modifier = Modifier.width(135.dp),
        label = "Label",
        addClick = {},
        deleteClick = {},
    )

    PrimaryCounter(
        modifier = Modifier.width(135.dp),
        label = "Label",
        addClick = {},
        deleteClick = {},
    )

    PrimaryCounter(
        modifier = Modifier.width(135.dp),
        enabled = false,
        label = "Label",
        addClick = {},
        deleteClick = {},
    )
}
