package tech.galdania.designsystem.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.button.util.ButtonSize
import tech.galdania.designsystem.button.util.getMinHeight
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.defaultShape
import tech.galdania.designsystem.theme.fonts.SemanticTypography

/**
 * Slot selection control for time or date options.
 *
 * Supports optional subtitle text, configurable alignment and full theme-aware styling.
 *
 * @param modifier Modifier applied to the root Surface container.
 * @param label Main label text displayed inside the slot.
 * @param subtitle Optional secondary text displayed below the label (only for [ButtonSize.LARGE]).
 * @param enabled Defines whether user interaction is enabled.
 * @param selected Defines whether the slot is currently selected.
 * @param centered When true, content is horizontally centered.
 * @param size Height variant of the component. Defaults to [ButtonSize.LARGE].
 * @param onClick Click handler triggered when the slot is pressed.
 *
 * @sample Example usage:
 *
 * @code
 * TimeSlot(
 *     label = "09:00",
 *     subtitle = "Delivery",
 *     selected = true,
 *     onClick = { /* handle selection */ }
 * )
 * @endcode
 *
 * @code
 * TimeSlot(
 *     label = "12:00",
 *     size = ButtonSize.SMALL,
 *     onClick = { }
 * )
 * @endcode
 */
@Composable
fun TimeSlot(
    modifier: Modifier = Modifier,
    label: String,
    subtitle: String = "",
    enabled: Boolean = true,
    selected: Boolean = false,
    centered: Boolean = true,
    size: ButtonSize? = ButtonSize.LARGE,
    onClick: () -> Unit,
) {
    // The style holds no state of its own. It is resolved again on every recomposition from the
    // two flags.
    val style = rememberTimeSlotStyle(enabled, selected)

    // The height comes from getMinHeight(size) and is set with height(), not heightIn, so the slot
    // keeps that exact height. A selected slot gets an 8dp shadow and no border. A disabled slot
    // has no border either, and if it is also selected it keeps the shadow while taking the
    // disabled colours.
    Surface(
        onClick = onClick,
        modifier = modifier.height(
            getMinHeight(size)
        ),
        enabled = enabled,
        shape = defaultShape,
        color = style.containerColor,
        shadowElevation = if (selected) 8.dp else 0.dp,
        border = if (!selected && enabled) BorderStroke(
            1.dp, SemanticColors.Control.TimeSlot.Border.default
        ) else null
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
        ) {

            // The label always renders, even when it is empty, so the slot never collapses to the
            // subtitle alone.
            Text(
                text = label,
                color = style.labelColor,
                style = style.labelStyle
            )

            // The subtitle renders only when size is exactly LARGE and the text is non-empty. The
            // empty default hides it, and for MEDIUM, SMALL or a null size any subtitle is
            // silently dropped.
            if (size == ButtonSize.LARGE && subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    color = style.captionColor,
                    style = SemanticTypography.Form.label
                )
            }
        }
    }
}

/**
 * Computes the visual styling state of the time slot based on interaction state.
 *
 * @param enabled Defines whether user interaction is enabled.
 * @param selected Defines whether the slot is currently selected.
 * @return A [TimeSlotStyle] containing all resolved visual properties.
 */
@Composable
private fun rememberTimeSlotStyle(
    enabled: Boolean = true,
    selected: Boolean = false,
): TimeSlotStyle {

    // Each property uses the same three-way order: disabled, then selected, then default. Keep new
    // properties in that order so the states stay consistent.
    val containerColor =
        when {
            // Disabled is checked before selected in every style branch, so a slot that is both
            // disabled and selected uses the disabled tokens.
            !enabled -> SemanticColors.Control.TimeSlot.Bg.disabled
            selected -> SemanticColors.Control.TimeSlot.Bg.selected
            else -> SemanticColors.Control.TimeSlot.Bg.default
        }

    val labelColor =
        when {
            !enabled -> SemanticColors.Control.TimeSlot.Text.Disabled.primary
            selected -> SemanticColors.Control.TimeSlot.Text.Selected.primary
            else -> SemanticColors.Control.TimeSlot.Text.Default.primary
        }

    val captionColor =
        when {
            !enabled -> SemanticColors.Control.TimeSlot.Text.Disabled.secondary
            selected -> SemanticColors.Control.TimeSlot.Text.Selected.secondary
            else -> SemanticColors.Control.TimeSlot.Text.Default.secondary
        }

    val labelStyle =
        when {
            // The selected state uses the medium label style. The disabled and default states
            // share mediumA, so only selection changes the label typography.
            !enabled -> SemanticTypography.Button.Label.mediumA
            selected -> SemanticTypography.Button.Label.medium
            else -> SemanticTypography.Button.Label.mediumA
        }

    return TimeSlotStyle(
        containerColor = containerColor,
        labelColor = labelColor,
        captionColor = captionColor,
        labelStyle = labelStyle
    )
}


/**
 * Preview composable for the [TimeSlot] component.
 *
 * This preview demonstrates the main available states of the component.
 */
@Preview
@Composable
fun TimeSlot_Preview() {
    // Each row shows one size and state pair. The LARGE rows with a subtitle cover the only case
    // where the second text line appears.
    AppPreview {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Row {
                TimeSlot(
                    label = "09:00",
                    size = ButtonSize.LARGE,
                    onClick = { },
                )
            }
            Row {
                TimeSlot(
                    label = "09:00",
                    subtitle = "Delivery",
                    size = ButtonSize.LARGE,
                    selected = true,
                    onClick = { },
                )
            }

            Row {
                TimeSlot(
                    label = "09:00",
                    subtitle = "Delivery",
                    size = ButtonSize.LARGE,
                    enabled = false,
                    onClick = { },
                )
            }

            Row {
                TimeSlot(
                    label = "09:00",
                    size = ButtonSize.LARGE,
                    enabled = false,
                    onClick = { },
                )
            }

            Row {
                TimeSlot(
                    label = "09:00",
                    size = ButtonSize.MEDIUM,
                    onClick = { },
                )
            }

            Row {
                TimeSlot(
                    label = "09:00",
                    size = ButtonSize.MEDIUM,
                    selected = true,
                    onClick = { },
                )
            }

            Row {
                TimeSlot(
                    label = "09:00",
                    size = ButtonSize.MEDIUM,
                    enabled = false,
                    onClick = { },
                )
            }

            Row {
                TimeSlot(
                    label = "09:00",
                    size = ButtonSize.SMALL,
                    onClick = { },
                )
            }

            Row {
                TimeSlot(
                    label = "09:00",
                    size = ButtonSize.SMALL,
                    selected = true,
                    onClick = { },
                )
            }

            Row {
                TimeSlot(
                    label = "09:00",
                    size = ButtonSize.SMALL,
                    enabled = false,
                    onClick = { },
                )
            }
        }
    }
}
