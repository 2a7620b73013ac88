/*
 * Renders a single-line text input with a floating label, built on BasicTextField with a container
 * drawn in its decoration box. A local focus flag is combined with whether the value is non-empty
 * into one active state. That state drives a transition that shrinks and lifts the label, and it
 * also pushes the input text down. Colors come from the error and enabled flags. The outlined flag
 * chooses between a rounded bordered box and a bottom underline. Two previews show five fixed
 * states for each style.
 */
package tech.galdania.designsystem.textField

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography
import tech.galdania.designsystem.theme.textFieldShape

/**
 * A basic text field composable with customizable styling.
 * Uses [BasicTextField] for full control over appearance and behavior.
 *
 * @param value Current input text.
 * @param onValueChange Callback triggered on text change.
 * @param modifier Optional [Modifier] for layout customization.
 * @param label Placeholder label (floats above input when focused or not empty).
 * @param enabled Whether field accepts input.
 * @param readOnly If true, prevents text editing.
 * @param keyboardOptions Keyboard input configuration.
 * @param keyboardActions Keyboard action handlers (e.g., "Done", "Next").
 * @param visualTransformation Optional transformation (e.g., password masking).
 * @param isError If true, shows error field style.
 * @param outlined If true, shows full bordered container; otherwise, a simple underline.
 */

@Composable
fun BaseTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    outlined: Boolean = true
) {
    // Determine shape: rounded if outlined, sharp corners if non-outlined
    val shape = remember(outlined) {
        // Keyed on outlined, so the shape is rebuilt only when that flag changes; the zero radius
        // makes the later clip a plain rectangle for the underline style.
        if (outlined) textFieldShape else RoundedCornerShape(0.dp)
    }

    // Track focus state
    var isFocused by remember { mutableStateOf(false) }
    // The label floats whenever text is present, even without focus, so a filled field that loses
    // focus keeps its small raised label. The check uses the raw value, so a visual transformation
    // does not change it.
    val isActive = isFocused || value.isNotEmpty()

    // Animate label scale and vertical offset for floating effect
    val transition = updateTransition(isActive, label = "LabelTransition")
    // The label scales to 75% when active and back to 100% when inactive, over 200 ms.
    val labelScale by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 200, easing = FastOutSlowInEasing) },
        label = "LabelScale"
    ) { if (it) 0.75f else 1f }
    // The offset is a plain float that becomes dp only where it is used, so -10f lifts the label
    // 10dp. Its 250 ms tween ends 50 ms after the scale finishes.
    val labelOffsetY by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 250, easing = FastOutSlowInEasing) },
        label = "LabelOffsetY"
    ) { if (it) -10f else 0f }

    // Set border color based on error state
    val borderColor = when {
        // Only the border or underline takes the error color here; the typed text keeps its normal
        // color when isError is true.
        isError -> SemanticColors.Border.Input.error
        else -> SemanticColors.Border.Input.default
    }

    // Customize text style based on enabled state
    val customTextStyle = SemanticTypography.Body.large.copy(
        color = when {
            // Disabled is the only state that dims the input text; error does not change it.
            !enabled -> SemanticColors.Text.tertiary
            else -> SemanticColors.Text.primary
        }
    )

    // Set label color depending on state
    val labelColor = when {
        // Disabled is checked first, so a disabled field that also has an error shows a tertiary
        // label, not an error label. Enabled non-error labels are tertiary as well, so only an
        // enabled error field changes the label color.
        !enabled -> SemanticColors.Text.tertiary
        isError -> SemanticColors.Text.error
        else -> SemanticColors.Text.tertiary
    }

    // singleLine is fixed to true, so callers cannot get a multi-line field. The focus listener is
    // added after the caller's modifier, and each focus change flips isFocused, which retargets
    // the label transition.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { isFocused = it.isFocused },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = customTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(SemanticColors.Text.tertiary),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .clip(shape)
                    .background(SemanticColors.Bg.Field.input)
                    .then(
                        // apply border if outlined else bottom underline border
                        if (outlined) {
                            // The border is drawn before the padding, so it covers the full bounds
                            // while the label and text sit 12dp in from each side.
                            Modifier
                                .border(1.dp, borderColor, shape)
                                .padding(horizontal = 12.dp)
                        } else {
                            // The underline style has no horizontal inset, so the label and text
                            // start flush with the line's left end.
                            Modifier
                                .drawBehind {
                                    // The underline runs the full width at the bottom edge of the
                                    // 48dp box, at y equal to size.height, with a 1dp stroke.
                                    drawLine(
                                        color = borderColor,
                                        start = Offset(0f, size.height),
                                        end = Offset(size.width, size.height),
                                        strokeWidth = 1.dp.toPx()
                                    )
                                }
                                .padding(horizontal = 0.dp)
                        }
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // Floating animated label
                if (label.isNotEmpty()) {
                    // The label is drawn only when it is non-empty. With the default empty label
                    // there is also no top padding on the text, so the input stays centered.
                    Text(
                        text = label,
                        modifier = Modifier
                            .graphicsLayer {
                                scaleX = labelScale
                                scaleY = labelScale
                                // A top-left origin keeps the shrinking label pinned to the start
                                // edge instead of shrinking toward its center, so it stays aligned
                                // with the text while it rises.
                                transformOrigin = TransformOrigin(0f, 0f)
                            }
                            .offset(y = labelOffsetY.dp),
                        color = labelColor,
                        style = SemanticTypography.Body.large
                    )
                }

                // Text field content shifted down to make room for label
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = if (isActive && label.isNotEmpty()) 12.dp else 0.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Both children are centered vertically in the 48dp box. The 12dp top padding
                    // makes the text's box 12dp taller, so the text moves 6dp down from center
                    // while the label moves 10dp up. With text height h, the text top goes from
                    // (48 - h) / 2 to (48 - h) / 2 + 6.
                    innerTextField()
                }
            }
        }
    )
}

/**
 * Shows the outlined style in five states. Only the first field is backed by state; the others
 * pass fixed values with no-op callbacks, so they stay frozen as empty, filled, empty error,
 * filled error and disabled.
 */
@Preview
@Composable
fun BaseTextFieldOutlined_Preview() {
    // Remembered preview state makes the first field editable in interactive preview, so the focus
    // and float animation can be tried there.
    var text by remember { mutableStateOf("") }
    AppPreview {
        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = text,
            onValueChange = { text = it },
            label = "Label",
            enabled = true,
            readOnly = false,
            isError = false,
            outlined = true
        )

        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = "Text",
            onValueChange = {},
            label = "Label",
            enabled = true,
            readOnly = false,
            isError = false,
            outlined = true
        )

        // With an empty value and no focus, the label stays full size but takes the error color,
        // and the border turns to the error color.
        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = "",
            onValueChange = {},
            label = "Label",
            enabled = true,
            readOnly = false,
            isError = true,
            outlined = true
        )

        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = "Error",
            onValueChange = {},
            label = "Label",
            enabled = true,
            readOnly = false,
            isError = true,
            outlined = true
        )

        // Disabled dims both the text and the label, and BasicTextField ignores input while
        // enabled is false.
        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = "Disabled Text",
            onValueChange = {},
            label = "Label",
            enabled = false,
            readOnly = false,
            isError = false,
            outlined = true
        )
    }
}

/**
 * Shows the same five states as the outlined preview, but with an underline instead of a border
 * and no side padding.
 */
@Preview
@Composable
fun BaseTextFieldNonOutlined_Preview() {
    var text by remember { mutableStateOf("") }
    AppPreview {

        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = text,
            onValueChange = { text = it },
            label = "Label",
            enabled = true,
            readOnly = false,
            isError = false,
            outlined = false
        )

        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = "Text",
            onValueChange = {},
            label = "Label",
            enabled = true,
            readOnly = false,
            isError = false,
            outlined = false
        )

        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = "",
            onValueChange = {},
            label = "Label",
            enabled = true,
            readOnly = false,
            isError = true,
            outlined = false
        )

        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = "Error",
            onValueChange = {},
            label = "Label",
            enabled = true,
            readOnly = false,
            isError = true,
            outlined = false
        )

        BaseTextField(
            modifier = Modifier.width(361.dp),
            value = "Disabled Text",
            onValueChange = {},
            label = "Label",
            enabled = false,
            readOnly = false,
            isError = false,
            outlined = false
        )
    }
}
