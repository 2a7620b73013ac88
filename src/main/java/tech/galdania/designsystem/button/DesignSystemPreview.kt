/*
 * An annotation that marks a composable as a Compose preview drawn on a background.
 */
package tech.galdania.designsystem.button

import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
annotation class DesignSystemPreview
