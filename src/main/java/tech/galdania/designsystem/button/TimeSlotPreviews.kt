package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.button.util.ButtonSize

/**
 * Every slot is fixed at 120.dp wide so the variants compare at equal size. With showSeconds =
 * true, it shows selected and unselected slots, each with and without a caption. With showSeconds
 * = false, it shows captioned slots both enabled and disabled. The final slot repeats the enabled
 * case at MEDIUM size. All onClick handlers are empty.
 */
internal val TimeSlotPreviews: @Composable ColumnScope.() -> Unit = {
    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        caption = "Caption",
        showSeconds = true,
        isSelected = true,
        isEnable = true,
        buttonSize = ButtonSize.LARGE,
        onClick = {},
    )

    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        showSeconds = true,
        isSelected = true,
        isEnable = true,
        buttonSize = ButtonSize.LARGE,
        onClick = {},
    )


    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        caption = "Caption",
        showSeconds = true,
        isSelected = false,
        isEnable = true,
        buttonSize = ButtonSize.LARGE,
        onClick = {},
    )

    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        showSeconds = true,
        isSelected = false,
        isEnable = true,
        buttonSize = ButtonSize.LARGE,
        onClick = {},
    )


    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        caption = "Caption",
        showSeconds = false,
        isSelected = false,
        isEnable = true,
        buttonSize = ButtonSize.LARGE,
        onClick = {},
    )

    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        caption = "Caption",
        showSeconds = false,
        isSelected = false,
        isEnable = false,
        buttonSize = ButtonSize.LARGE,
        onClick = {},
    )

    TimeSlot(
        modifier = Modifier.width(120.dp),
        label = "Label",
        caption = "Caption",
        showSeconds = false,
        isSelected = false,
        isEnable = true,
        buttonSize = ButtonSize.MEDIUM,
        onClick = {},
    )
}
