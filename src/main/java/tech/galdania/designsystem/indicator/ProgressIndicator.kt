/*
 * Wraps the Material 3 indeterminate circular progress indicator so callers must choose a color.
 */
package tech.galdania.designsystem.indicator

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The stroke defaults to 2.dp, and the modifier passes through unchanged for sizing and placement.
 */
@Composable
fun ProgressIndicator(
    color: Color,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 2.dp,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
    )
}
