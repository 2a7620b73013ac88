package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.R
import tech.galdania.designsystem.button.util.ButtonSize

/**
 * Needs a Column receiver. LARGE and MEDIUM buttons are pinned to 357.dp, while SMALL ones get no
 * width modifier and size to their content. Each size appears twice, and the second call passes
 * hasError = false explicitly. The last two SMALL calls add ic_system_location as a leading icon.
 * All click handlers are empty.
 */
internal val TertiaryButtonPreviews: @Composable ColumnScope.() -> Unit = {
    TertiaryButton(
        modifier = Modifier.width(357.dp),
        label = "Label",
        buttonSize = ButtonSize.LARGE,
        onClick = {},
    )

    TertiaryButton(
        modifier = Modifier.width(357.dp),
        label = "Label",
        hasError = false,
        buttonSize = ButtonSize.LARGE,
        onClick = {},
    )

    TertiaryButton(
        modifier = Modifier.width(357.dp),
        label = "Label",
        buttonSize = ButtonSize.MEDIUM,
        onClick = {},
    )

    TertiaryButton(
        modifier = Modifier.width(357.dp),
        label = "Label",
        hasError = false,
        buttonSize = ButtonSize.MEDIUM,
        onClick = {},
    )

    TertiaryButton(
        label = "Label",
        buttonSize = ButtonSize.SMALL,
        onClick = {},
    )

    TertiaryButton(
        label = "Label",
        hasError = false,
        buttonSize = ButtonSize.SMALL,
        onClick = {},
    )

    TertiaryButton(
        label = "Label",
        leadingIcon = painterResource(
            id = R.drawable.ic_system_location
        ),
        buttonSize = ButtonSize.SMALL,
        onClick = {},
    )

    TertiaryButton(
        label = "Label",
        hasError = false,
        leadingIcon = painterResource(
            id = R.drawable.ic_system_location
        ),
        buttonSize = ButtonSize.SMALL,
        onClick = {},
    )
}
