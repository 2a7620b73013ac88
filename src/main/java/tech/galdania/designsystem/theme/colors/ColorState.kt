/*
 * Supplies a color per interaction state; composable getters mean they are read only within
 * composition.
 */
package tech.galdania.designsystem.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface ColorState {
    val default: Color @Composable get

    val disabled: Color @Composable get

    val pressed: Color @Composable get
}
