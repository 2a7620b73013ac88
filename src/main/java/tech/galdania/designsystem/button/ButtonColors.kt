/*
 * Groups a button's container, content and ripple colors as one immutable value for Compose.
 */
package tech.galdania.designsystem.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal data class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val rippleColor: Color,
)
