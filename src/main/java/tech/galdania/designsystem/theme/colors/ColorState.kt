package tech.galdania.designsystem.theme.colors

import androidx.compose.runtime.Composable

/**
 * All three getters are composable, so they can only be called from composition.
 */
interface ColorState {
    @Composable
    fun getDefault(): Long

    @Composable
    fun getDisabled(): Long

    @Composable
    fun getPressed(): Long
}
