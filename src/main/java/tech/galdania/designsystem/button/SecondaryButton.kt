/*
 * Renders a secondary-style button through two overloads. The first fills in the semantic
 * Secondary control colors and forwards every other argument to the second, which wraps
 * BaseButton. The second takes its minimum height, icon size and text style from the ButtonSize,
 * chooses padding by whether an icon is given, and lays out an optional icon, a gap and the label.
 * Icon tint and text color both read LocalContentColor, so they follow whatever content color is
 * in scope inside BaseButton's content. A preview shows the default, MEDIUM and SMALL sizes.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.button.util.ButtonSize
import tech.galdania.designsystem.button.util.getIconSize
import tech.galdania.designsystem.button.util.getMinHeight
import tech.galdania.designsystem.button.util.getTextStyle
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.colors.ColorState
import tech.galdania.designsystem.theme.colors.SemanticColors

/**
 * Default entry point; callers that need other colors use the overload that takes ColorState
 * values directly.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    painter: Painter? = null,
    size: ButtonSize = ButtonSize.LARGE,
    onClick: () -> Unit,
) {
    SecondaryButton(
        modifier = modifier,
        text = text,
        containerColorState = SemanticColors.Control.Secondary.Bg,
        contentColorState = SemanticColors.Control.Secondary.Text,
        enabled = enabled,
        isLoading = isLoading,
        painter = painter,
        size = size,
        onClick = onClick,
    )
}

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColorState: ColorState,
    contentColorState: ColorState,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    painter: Painter? = null,
    size: ButtonSize = ButtonSize.LARGE,
    onClick: () -> Unit,
) {
    // heightIn sets only a floor, so a caller modifier or larger text can still make the button
    // taller. Padding is 12/8/12/8 dp (start, top, end, bottom) without an icon and 8/6/12/6 dp
    // with one.
    BaseButton(
        modifier = modifier.heightIn(min = size.getMinHeight()),
        enabled = enabled,
        loading = isLoading,
        // Tighter start/vertical padding when an icon is shown
        contentPadding = PaddingValues(
            start = if (painter == null) 12.dp else 8.dp,
            top = if (painter == null) 8.dp else 6.dp,
            end = 12.dp,
            bottom = if (painter == null) 8.dp else 6.dp,
        ),
        containerColorState = containerColorState,
        contentColorState = contentColorState,
        onClick = onClick,
    ) {
        if(painter != null) {
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // label text.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(size.getIconSize()),
                tint = LocalContentColor.current
            )
            // The 4 dp gap is added only when there is an icon, so a text-only button has no
            // leading space.
            Spacer(Modifier.width(4.dp))
        }
        Text(
            text = text,
            color = LocalContentColor.current,
            textAlign = TextAlign.Center,
            style = size.getTextStyle(),
        )
    }
}

@Preview
@Composable
fun SecondaryButton_Preview() {
    AppPreview {
        // Uses the LARGE default size; the next two calls differ only in size.
        SecondaryButton(
            modifier = Modifier.padding(
                vertical = 5.dp,
            ),
            onClick = {},
            text = "Button",
        )
        SecondaryButton(
            modifier = Modifier.padding(
                vertical = 5.dp,
            ),
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Button",
        )
        SecondaryButton(
            modifier = Modifier.padding(
                vertical = 5.dp,
            ),
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Button",
        )
    }
}
