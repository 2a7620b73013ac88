package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Needs a Row receiver, so call it inside a Row. It shows selected and unselected radio buttons,
 * then both again with hasError = false passed explicitly.
 */
internal val BaseRadioButtonPreviews: @Composable RowScope.() -> Unit = {
    BaseRadioButton(
        isSelected = true,
        onClick = {},
    )

    BaseRadioButton(
        isSelected = false,
        onClick = {},
    )

    BaseRadioButton(
        isSelected = true,
        hasError = false,
        onClick = {},
    )

    BaseRadioButton(
        isSelected = false,
        hasError = false,
        onClick = {},
    )
}
