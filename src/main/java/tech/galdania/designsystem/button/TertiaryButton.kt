/*
 * Wraps the shared secondary button with the tertiary control colors and previews it in a
 * disabled, loading state.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import tech.galdania.designsystem.button.util.ButtonSize
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.colors.SemanticColors

// A secondary button styled with the tertiary control colors.
@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    painter: Painter? = null,
    size: ButtonSize = ButtonSize.LARGE,
    onClick: () -> Unit
) {
    val bgState = SemanticColors.Control.Tertiary.Bg
    val textState = SemanticColors.Control.Tertiary.Text
    // Arguments go by position, so they must follow SecondaryButton's parameter order; the two
    // color values sit between text and enabled.
    SecondaryButton(modifier, text, bgState, textState, enabled, loading, painter, size, onClick)
}

@Preview
@Composable
fun TertiaryButton_Preview() {
    AppPreview {
        // Shows the disabled and loading states together inside AppPreview, with an empty click
        // lambda.
        TertiaryButton(
            modifier = Modifier.wrapContentWidth(),
            text = ButtonTextRes.Save.text(),
            enabled = false,
            loading = true
        ) {}
    }
}
