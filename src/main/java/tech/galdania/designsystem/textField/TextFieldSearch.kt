/*
 * Draws a single-line search input on top of BasicTextField. Its decoration box paints a rounded
 * field background with a leading search icon, a placeholder label shown only while the text is
 * empty, and a trailing clear icon shown only while text is present. The caller owns the text:
 * each edit and the clear tap go through onValueChange, so the field changes only when the caller
 * passes a new value back in. The preview shows one typeable instance backed by local state and
 * one fixed non-empty instance.
 */
package tech.galdania.designsystem.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.R
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography
import tech.galdania.designsystem.theme.searchTextFieldShape

/**
 * Keyboard options, keyboard actions and the visual transformation are passed straight through,
 * while singleLine is fixed to true, so the input never wraps.
 */
@Composable
fun TextFieldSearch(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Remembered so the clear icon's press interactions survive recomposition; only that icon uses
    // it.
    val interactionSource = remember { MutableInteractionSource() }
    // Unbounded ripple with a 20 dp radius for the clear icon; because clip comes before
    // clickable, the ripple is drawn inside the icon's circle.
    val ripple = ripple(bounded = false, radius = 20.dp)
    // Computed from value on each recomposition and used for both the placeholder and the clear
    // icon, so the two are never shown at the same time.
    val isEmpty = value.isEmpty()
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = SemanticTypography.Body.large.copy(color = SemanticColors.Text.primary),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(SemanticColors.Text.tertiary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = SemanticColors.Bg.Field.input, shape = searchTextFieldShape)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_action_search), contentDescription = null, modifier = Modifier.size(24.dp), tint = SemanticColors.Text.tertiary
                )
                Spacer(modifier = Modifier.width(4.dp))
                // weight(1f) gives the text area all width left after the icons and spacers, which
                // keeps the clear icon at the trailing edge.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // The placeholder is drawn before innerTextField in the same Box, so typed
                    // text and the cursor sit over it, and it uses the same body style so both
                    // line up.
                    if (isEmpty) {
                        Text(
                            text = label, color = SemanticColors.Text.tertiary, style = SemanticTypography.Body.large
                        )
                    }
                    innerTextField()
                }
                // Tapping the clear icon sends an empty string through onValueChange; once the
                // caller stores it, isEmpty turns true and the placeholder replaces this icon.
                if (!isEmpty) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_essential_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable(interactionSource = interactionSource, indication = ripple, onClick = { onValueChange("") }),
                        tint = SemanticColors.Text.tertiary
                    )
                }
            }
        }
    )
}

@Preview
@Composable
fun TextFieldSearch_Preview() {
    // Local state makes the first preview field typeable.
    var value by remember { mutableStateOf("") }
    AppPreview {
        TextFieldSearch(
            value = value, onValueChange = { value = it }, modifier = Modifier.width(361.dp), label = "Label"
        )
        // A fixed non-empty value with a no-op callback shows the clear-icon state, and tapping
        // clear leaves it unchanged.
        TextFieldSearch(value = "Label", onValueChange = {}, modifier = Modifier.width(361.dp), label = "Label")
    }
}
