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
 * width modifier and size to their content. Each size appears twice. The last two SMALL calls add
 * ic_system_location as a leading icon.
 * All click handlers are empty.
 */
internal val TertiaryButtonPreviews: @Composable ColumnScope.() -> Unit = {
    TertiaryButton(
        modifier = Modifier.width(357.dp),
        text = "Label",
        size = ButtonSize.LARGE,
        onClick = {},
    )

    TertiaryButton(
        modifier = Modifier.width(357.dp),
        text = "Label",
        size = ButtonSize.LARGE,
        onClick = {},
    )

    TertiaryButton(
        modifier = Modifier.width(357.dp),
        text = "Label",
        size = ButtonSize.MEDIUM,
        onClick = {},
    )

    TertiaryButton(
        modifier = Modifier.width(357.dp),
        text = "Label",
        size = ButtonSize.MEDIUM,
        onClick = {},
    )

    TertiaryButton(
        text = "Label",
        size = ButtonSize.SMALL,
        onClick = {},
    )

    TertiaryButton(
        text = "Label",
        size = ButtonSize.SMALL,
        onClick = {},
    )

    TertiaryButton(
        text = "Label",
        painter = painterResource(
            id = R.drawable.ic_system_location
        ),
        size = ButtonSize.SMALL,
        onClick = {},
    )

    TertiaryButton(
        text = "Label",
        painter = painterResource(
            id = R.drawable.ic_system_location
        ),
        size = ButtonSize.SMALL,
        onClick = {},
    )
}
