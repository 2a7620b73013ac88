/*
 * Pairs a counter's background and label colors as one immutable value for Compose.
 */
package tech.galdania.designsystem.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal data class CounterColors(
    val backgroundColor: Color,
    val labelColor: Color,
)
