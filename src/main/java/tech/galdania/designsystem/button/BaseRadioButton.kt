package tech.galdania.designsystem.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import tech.galdania.designsystem.preview.AppPreviewHorizontal
import tech.galdania.designsystem.theme.colors.SemanticColors

/**
 * Базовый радио-баттон приложения.
 *
 * Компонент обертывает стандартный [RadioButton] и фиксирует
 * цвета под дизайн-систему.
 *
 * @param selected признак выбора радио-баттона.
 * @param modifier модификатор компонента.
 * @param enabled флаг доступности элемента.
 * @param interactionSource источник состояния взаимодействия.
 * @param onClick обработчик выбора элемента.
 */
@Composable
fun BaseRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit,
) {
    // Both disabled states share one color, so a disabled button differs between selected and
    // unselected only by its inner dot.
    val colors = RadioButtonDefaults.colors(
        selectedColor = SemanticColors.Control.Controls.Bg.checked,
        unselectedColor = SemanticColors.Control.Controls.Bg.unchecked,
        disabledSelectedColor = SemanticColors.Control.Controls.Bg.disabled,
        disabledUnselectedColor = SemanticColors.Control.Controls.Bg.disabled,
    )

    // When the caller passes no source, a remembered one is created so interaction state persists
    // across recompositions.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
    )
}

@Composable
@Suppress("unused")
fun BaseRadioButton_Preview() {
    // The preview covers only the disabled states, selected and unselected.
    AppPreviewHorizontal {
        BaseRadioButton(
            selected = true,
            enabled = false,
            onClick = {},
        )
        BaseRadioButton(
            selected = false,
            enabled = false,
            onClick = {},
        )
    }
}
