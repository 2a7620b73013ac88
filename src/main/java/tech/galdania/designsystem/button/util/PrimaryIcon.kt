package tech.galdania.designsystem.button.util

import androidx.compose.ui.graphics.painter.Painter

/**
 * Icon configuration for PrimaryButton
 */
data class PrimaryIcon(
    val icon: Painter,
    val position: IconPosition = IconPosition.START,
    /**
     * Whether the icon is shown in contained style
     */
    val contained: Boolean = false
)
