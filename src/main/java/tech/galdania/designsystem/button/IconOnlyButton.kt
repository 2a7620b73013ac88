/*
 * Draws a circular, clickable icon button whose diameter comes from the chosen size and whose
 * colors come from the chosen type. IconOnlyButton gets its colors from
 * rememberIconOnlyButtonColors. It builds a bounded ripple in the pressed color and provides it as
 * LocalIndication, so the clickable picks up that ripple. The preview renders three sizes for each
 * of the three types.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.button.util.ButtonSize
import tech.galdania.designsystem.button.util.ButtonType
import tech.galdania.designsystem.button.util.minHeight
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.colors.SemanticColors

@Composable
fun IconOnlyButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.MEDIUM,
    type: ButtonType = ButtonType.PRIMARY,
    onClick: () -> Unit,
) {
    val buttonColors = rememberIconOnlyButtonColors(type = type)
    // Remembered so the press state lives across recompositions; it is handed to clickable as its
    // interaction source.
    val indicationSource = remember { MutableInteractionSource() }
    // Keyed on the ripple color, so the ripple is rebuilt only when that color changes, for
    // example when the type changes.
    val rippleIndication = remember(buttonColors.rippleColor) {
        ripple(bounded = true, color = buttonColors.rippleColor)
    }

    // Inside this provider, LocalIndication.current returns rippleIndication, which is how the
    // clickable below gets the type's ripple.
    CompositionLocalProvider(LocalIndication provides rippleIndication) {
        // Modifier order matters here. size makes a square of minHeight, so CircleShape draws a
        // true circle. background fills that circle. clip comes before clickable so the ripple
        // stays inside the circle instead of filling the square corners.
        Box(
            modifier = modifier
                .size(size.minHeight)
                .background(
                    color = buttonColors.containerColor,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .clickable(
                    interactionSource = indicationSource,
                    indication = LocalIndication.current,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon is always 24dp and centered, whatever the button size. Its content
            // description is null, so the icon gives no label to accessibility services.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(iconOnlySize),
                tint = buttonColors.contentColor
            )
        }
    }
}

/**
 * Maps the type to three color tokens. Each when lists every ButtonType with no else branch, so a
 * new type would need a branch in all three.
 */
@Composable
private fun rememberIconOnlyButtonColors(
    type: ButtonType,
): ButtonColors {
    val containerColor = when (type) {
        ButtonType.PRIMARY -> SemanticColors.Control.IconButton.Primary.Bg.default
        ButtonType.SECONDARY -> SemanticColors.Control.IconButton.Secondary.Bg.default
        ButtonType.TERTIARY -> SemanticColors.Control.IconButton.Tertiary.Bg.default
    }
    // The ripple uses the pressed background token, so a press shows the pressed color over the
    // default fill.
    val rippleColor = when (type) {
        ButtonType.PRIMARY -> SemanticColors.Control.IconButton.Primary.Bg.pressed
        ButtonType.SECONDARY -> SemanticColors.Control.IconButton.Secondary.Bg.pressed
        ButtonType.TERTIARY -> SemanticColors.Control.IconButton.Tertiary.Bg.pressed
    }
    val contentColor = when (type) {
        ButtonType.PRIMARY -> SemanticColors.Control.IconButton.Primary.Glyph.default
        ButtonType.SECONDARY -> SemanticColors.Control.IconButton.Secondary.Glyph.default
        ButtonType.TERTIARY -> SemanticColors.Control.IconButton.Tertiary.Glyph.default
    }

    return ButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        rippleColor = rippleColor
    )
}

@DesignSystemPreview
@Composable
fun IconOnlyButton_Preview() = AppPreview {
    // Each call passes only painter, size, type and onClick, so the default Modifier is used.
    IconOnlyButton(Icons.IPhone, size = ButtonSize.SMALL, type = ButtonType.PRIMARY, onClick = {})
    IconOnlyButton(Icons.IPhone, size = ButtonSize.MEDIUM, type = ButtonType.PRIMARY, onClick = {})
    IconOnlyButton(Icons.IPhone, size = ButtonSize.LARGE, type = ButtonType.PRIMARY, onClick = {})
    IconOnlyButton(Icons.IPhone, size = ButtonSize.SMALL, type = ButtonType.SECONDARY, onClick = {})
    IconOnlyButton(Icons.IPhone, size = ButtonSize.MEDIUM, type = ButtonType.SECONDARY, onClick = {})
    IconOnlyButton(Icons.IPhone, size = ButtonSize.LARGE, type = ButtonType.SECONDARY, onClick = {})
    IconOnlyButton(Icons.IPhone, size = ButtonSize.SMALL, type = ButtonType.TERTIARY, onClick = {})
    IconOnlyButton(Icons.IPhone, size = ButtonSize.MEDIUM, type = ButtonType.TERTIARY, onClick = {})
    IconOnlyButton(Icons.IPhone, size = ButtonSize.LARGE, type = ButtonType.TERTIARY, onClick = {})
}

/**
 * Fixed icon size shared by every IconOnlyButton.
 */
private val iconOnlySize = 24.dp
