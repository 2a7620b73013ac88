package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.button.util.ButtonSize

/**
 * Every slot is fixed at 120.dp wide so the variants compare at equal size. It shows selected and
 * unselected slots, each with and without a subtitle, then subtitled slots both enabled and
 * disabled. The final slot repeats the enabled case at MEDIUM size. All onClick handlers are empty.
 */
internal val TimeSlotPreviews: @Composable ColumnScope.() -> Unit = {
    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        subtitle = "Caption",
        selected = true,
        enabled = true,
        size = ButtonSize.LARGE,
        onClick = {},
    )

    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        selected = true,
        enabled = true,
        size = ButtonSize.LARGE,
        onClick = {},
    )


    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        subtitle = "Caption",
        selected = false,
        enabled = true,
        size = ButtonSize.LARGE,
        onClick = {},
    )

    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        selected = false,
        enabled = true,
        size = ButtonSize.LARGE,
        onClick = {},
    )


    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        subtitle = "Caption",
        selected = false,
        enabled = true,
        size = ButtonSize.LARGE,
        onClick = {},
    )

    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        subtitle = "Caption",
        selected = false,
        enabled = false,
        size = ButtonSize.LARGE,
        onClick = {},
    )

    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        subtitle = "Caption",
        selected = false,
        enabled = true,
        size = ButtonSize.MEDIUM,
        onClick = {},
    )
}
