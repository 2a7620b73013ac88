package tech.galdania.designsystem.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Internal styling model used by [TimeSlot].
 *
 * Encapsulates all resolved colors and typography tokens based on the current
 * interaction state (enabled/selected).
 *
 * @property containerColor Background color of the slot.
 * @property labelColor Color applied to the primary label text.
 * @property captionColor Color applied to the optional subtitle text.
 * @property labelStyle Text style used for the main label.
 */
@Immutable
internal data class TimeSlotStyle(
    val containerColor: Color,
    val labelColor: Color,
    val captionColor: Color,
    val labelStyle: TextStyle,
)
