/*
 * Provides a one-time-code input in which a hidden BasicTextField receives keyboard input and a
 * row of fixed-size boxes draws one character each, with a blinking bar in the next empty box.
 * Edits are filtered to digits and cut to `length` before they reach `onValueChange`. The caller
 * owns `value` and must pass the new string back, or neither the field nor the boxes change.
 * `onComplete` runs after a change that fills every box. Focus state, set by the text field, picks
 * the active border and starts the cursor blinking.
 */
package tech.galdania.designsystem.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.defaultShape
import tech.galdania.designsystem.theme.fonts.SemanticTypography

@Composable
fun OtpCodeField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    length: Int = 4,
    enabled: Boolean = true,
    isError: Boolean = false,
    onComplete: (String) -> Unit = {},
    focusRequester: FocusRequester = FocusRequester()
) {

    // Written by `onFocusChanged` on the text field and read by every box. It places the active
    // border and lets `Cursor` blink.
    var isFocused by remember { mutableStateOf(false) }
    val interaction = remember { MutableInteractionSource() }
    // This can be null, which is why `show()` below is called with `?.`.
    val keyboardControler = LocalSoftwareKeyboardController.current

    BasicTextField(
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            .semantics { contentDescription = "otp_code_field" },
        value = value,
        onValueChange = { newValue ->
            val digitsOnly = newValue.filter { it.isDigit() }.take(length)

            if (digitsOnly != value) {
                // Example with length 4 and value "12": the field reports "123a4", which filters
                // to "1234" and is passed on. If the filtered text equals the current value, as
                // when a letter is typed, nothing is reported. The field keeps showing `value`, so
                // the letter never appears.
                onValueChange(digitsOnly)
                // This runs only after `onValueChange` and only on a change that reaches full
                // length. Deleting a digit and typing it again fires it a second time.
                if (digitsOnly.length == length) {
                    onComplete(digitsOnly)
                }
            }
        },
        enabled = enabled,
        textStyle = SemanticTypography.Heading.h1.copy(fontSize = 48.sp),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        cursorBrush = SolidColor(Color.Transparent),
        singleLine = true,
        decorationBox = { innerTextField ->

            // The real text field is kept invisible; the digits are drawn in the boxes below
            Box(modifier = Modifier.size(0.dp)){
                // `innerTextField` must still be composed inside the zero-size box so that it
                // keeps focus and keyboard input.
                innerTextField()
            }

            val onClick: () -> Unit = remember(focusRequester,keyboardControler){{
                // Focus alone may not bring the keyboard back after it was dismissed, so it is
                // also shown explicitly.
                focusRequester.requestFocus()
                keyboardControler?.show()
            }}

            val modifier = Modifier
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    enabled = enabled,
                    onClick = onClick
                )

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(11.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // This is the index of the first empty box. Example: value "11" with length 4
                // gives 2, so the cursor sits in the third box. A full or overlong value gives
                // `length`, which matches no index, so no box gets the cursor.
                val filled = value.length.coerceAtMost(length)

                repeat(length) { index ->

                    val char = value.getOrNull(index)?.toString() ?: ""
                    // A disabled field still shows its digits, but in the tertiary text colour
                    // instead of primary.
                    val displayDot = !enabled

                    val isCursorHere = isFocused && index == filled

                    // The error border wins over the active border, so an erroring field shows no
                    // highlighted box.
                    val borderColor = when {
                        isError -> SemanticColors.Border.Input.error
                        isCursorHere -> SemanticColors.Border.Input.active
                        else -> SemanticColors.Border.Input.default
                    }

                    Box(
                        modifier = Modifier
                            .size(70.dp, 92.dp)
                            .clip(defaultShape)
                            .background(SemanticColors.Bg.Field.input)
                            .border(1.dp, borderColor, defaultShape),
                        contentAlignment = Alignment.Center

                    ) {
                        Text(
                            text = char,
                            style = SemanticTypography.Heading.h1.copy(fontSize = 48.sp),
                            color = if (displayDot) {
                                SemanticColors.Text.tertiary
                            } else {
                                SemanticColors.Text.primary
                            }
                        )

                        // Every box has its own `Cursor` with its own blink state. Only the box
                        // whose `showCursor` is true draws the bar, centred over the empty text.
                        Cursor(
                            isFocused = isFocused,
                            showCursor = isCursorHere
                        )
                    }
                }
            }
        }
    )
}


/**
 * Draws a 2dp by 48dp bar that toggles visibility every 450 ms while `isFocused` is true. It is
 * shown only when `showCursor` is also set.
 */
@Composable
private fun Cursor(isFocused: Boolean = false, showCursor: Boolean = false) {

    var visible by remember { mutableStateOf(true) }

    // Keying on `isFocused` restarts the effect when focus changes. When focus is lost, the
    // running loop is cancelled and the new one exits at once because its captured value is false.
    LaunchedEffect(isFocused) {
        while (isFocused) {
            delay(450)
            visible = !visible
        }
    }

    if (isFocused && visible && showCursor) {
        Box(
            modifier = Modifier
                .width(2.dp)
                .height(48.dp)
                .background(SemanticColors.Text.tertiary, RoundedCornerShape(2.dp))
        )
    }

}


/**
 * Shows four states: an empty field wired to local state, a partly filled field, a full field in
 * error and a disabled full field. Only the first accepts input, because the others ignore
 * `onValueChange`.
 */
@Preview
@Composable
private fun OtpCodeField_Preview() {
    var otp by remember { mutableStateOf("") }
    AppPreview {
        OtpCodeField(
            value = otp,
            onValueChange = { otp = it },
            length = 4
        )
        OtpCodeField(
            value = "11",
            onValueChange = {},
            length = 4
        )
        OtpCodeField(
            value = "1111",
            onValueChange = {},
            length = 4,
            isError = true
        )
        OtpCodeField(
            value = "1111",
            onValueChange = {},
            enabled = false,
            length = 4
        )
    }
}
