/*
 * Wraps the Material 3 Switch so each call gets the same design-system colors, and previews two
 * live switches side by side. The component holds no checked state: it draws whatever `checked`
 * says and reports taps through `onCheckedChange`, so the caller must store the new value for the
 * switch to move. Colors come from two places: the composition-local palette for the checked
 * thumb, and SemanticColors for the rest.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tech.galdania.designsystem.preview.AppPreviewHorizontal
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.LocalColorPalette

/**
 * Базовый свитчер приложения.
 *
 * Компонент обертывает стандартный [Switch] и фиксирует цвета под дизайн-систему.
 *
 * Позволяет добавить сайд эффект в зависимости от состояния чекнутости
 *
 * @param checked признак включенного состояния.
 * @param modifier модификатор компонента.
 * @param enabled флаг доступности элемента.
 * @param interactionSource источник состояния взаимодействия.
 * @param onCheckedChange обработчик изменения состояния.
 */
@Composable
fun BaseSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Only the checked thumb reads the palette from the composition local. Disabled colors are not
    // passed, so SwitchDefaults keeps its own values for those states.
    val palette = LocalColorPalette.current
    val colors = SwitchDefaults.colors(
        checkedThumbColor = palette.white.base,
        checkedTrackColor = SemanticColors.Control.Controls.Bg.checked,
        checkedBorderColor = Color.Transparent,
        checkedIconColor = SemanticColors.Text.inverse,
        uncheckedThumbColor = SemanticColors.Control.Controls.Glyph.primary,
        uncheckedTrackColor = SemanticColors.Control.Controls.Bg.unchecked,
        uncheckedBorderColor = Color.Transparent,
        uncheckedIconColor = SemanticColors.Text.inverse,
    )

    // A null `interactionSource` is replaced by one remembered at this call site, so it survives
    // recomposition.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
    )
}

@Composable
@Suppress("unused")
fun BaseSwitch_Preview() {
    // Each preview switch keeps its own remembered state, so taps in interactive mode flip it; one
    // starts off and the other on.
    var checkedOff by remember { mutableStateOf(false) }
    var checkedOn by remember { mutableStateOf(true) }

    AppPreviewHorizontal {
        BaseSwitch(
            checked = checkedOff,
            onCheckedChange = { checkedOff = it },
        )
        BaseSwitch(
            checked = checkedOn,
            onCheckedChange = { checkedOn = it },
        )
    }
}
