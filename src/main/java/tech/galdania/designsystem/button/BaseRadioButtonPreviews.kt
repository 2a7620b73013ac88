package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Needs a Row receiver, so call it inside a Row. It shows selected and unselected radio buttons,
 * then both again.
 */
internal val BaseRadioButtonPreviews: @Composable RowScope.() -> Unit = {
    BaseRadioButton(
        selected = true,
        onClick = {},
    )

    BaseRadioButton(
        selected = false,
        onClick = {},
    )

    BaseRadioButton(
        selected = true,
        onClick = {},
    )

    BaseRadioButton(
        selected = false,
        onClick = {},
    )
}
