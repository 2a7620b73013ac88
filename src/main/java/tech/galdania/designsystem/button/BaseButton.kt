/*
 * Two Compose button overloads wrap Material3 Button with themed ColorState colors and a loading
 * state. The text overload builds a centered Text label in the large button label style, tinted
 * with LocalContentColor. It passes everything else to the slot overload. The slot overload picks
 * the disabled colors and provides a ripple tinted with the pressed container color. It then
 * renders either a 24 dp progress indicator or the caller's content. Because loading disables the
 * Material button, its disabled colors double as loading colors, so a plain disabled button and a
 * loading one look different.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tech.galdania.designsystem.indicator.ProgressIndicator
import tech.galdania.designsystem.theme.buttonShape
import tech.galdania.designsystem.theme.colors.ColorState
import tech.galdania.designsystem.theme.fonts.SemanticTypography

/**
 * Reusable composable for text buttons
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    containerColorState: ColorState,
    contentColorState: ColorState,
    text: String,
    onClick: () -> Unit
) {
    // The label reads LocalContentColor.current, which Material Button sets from the colors passed
    // below, so the text follows the default or disabled content color without color logic of its
    // own.
    BaseButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        contentPadding = contentPadding,
        containerColorState = containerColorState,
        contentColorState = contentColorState,
        content = {
            Text(
                color = LocalContentColor.current,
                text = text,
                textAlign = TextAlign.Center,
                style = SemanticTypography.Button.Label.large
            )
        }
    )
}

/**
 * Reusable composable for buttons
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    containerColorState: ColorState,
    contentColorState: ColorState,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // While loading, the disabled slots carry the pressed colors
    val disabledContainerColor = if (loading)
        containerColorState.pressed
    else containerColorState.disabled
    val disabledContentColor = if (loading)
        // The progress indicator below is drawn with this value, so while loading it uses
        // contentColorState.pressed; when not loading, the value only serves as the disabled text
        // color.
        contentColorState.pressed
    else contentColorState.disabled

    // Remembered so one interaction source persists across recompositions and is handed to Button,
    // which tracks presses on it.
    val interactionSource = remember { MutableInteractionSource() }
    // Sets the indication for this subtree to a ripple tinted with the pressed container color,
    // the same shade used while loading.
    CompositionLocalProvider(
        LocalIndication provides ripple(
            color = containerColorState.pressed
        )
    ) {
        // Passing enabled && !loading disables the button while loading, so clicks do not reach
        // onClick and the disabled slots, which carry the loading colors, apply.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled && !loading,
            shape = buttonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColorState.default,
                contentColor = contentColorState.default,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            ),
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            content = {
                if (loading)
                    ProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = disabledContentColor
                    )
                else content()
            }
        )
    }
}
