/*
 * Draws a pill-shaped counter button with a shadow that has two states chosen by showCounter. When
 * collapsed, the whole pill is a single plus button that calls addClick. When expanded, it shows a
 * minus icon, the count text and a plus icon, and only the two icons respond to taps, calling
 * deleteClick and addClick. The caller owns the count and the visibility flag and must update them
 * in response to these callbacks, because the composable keeps no count of its own.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.R
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.buttonShape
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography

@Composable
fun TertiaryCounter(
    modifier: Modifier = Modifier,
    showCounter: Boolean = false,
    count: String = "",
    addClick: () -> Unit,
    deleteClick: () -> Unit,
) {
    // Unbounded ripple with a 20dp radius, shared by the minus and plus icons, so the ripple can
    // spread past each icon's 15dp bounds.
    val rippleTertiaryCounter =
        ripple(bounded = false, radius = 20.dp)
    val tertiaryCounterBackgroundColor = SemanticColors.Control.Counter.Tertiary.Bg.default
    val tertiaryCounterTextAndIconColor = SemanticColors.Control.Counter.Tertiary.Glyph.default
    // Modifier order matters here: the shadow and background are drawn first, then clip confines
    // the content that follows, including the whole-pill ripple and the children's unbounded icon
    // ripples, to buttonShape.
    Box(
        modifier = modifier
            .graphicsLayer(
                shadowElevation = with(LocalDensity.current) { 8.dp.toPx() },
                shape = buttonShape
            )
            .background(
                color = tertiaryCounterBackgroundColor,
                shape = buttonShape,
            )
            .clip(buttonShape)
            .then(
                if (showCounter) {
                    // In the expanded state the pill itself is not clickable, so taps on the count
                    // text or the padding do nothing.
                    Modifier
                } else {
                    // This is remembered only while the collapsed branch is composed, so expanding
                    // discards it and collapsing again creates a fresh source.
                    val source = remember { MutableInteractionSource() }
                    Modifier
                        .clickable(
                            interactionSource = source,
                            indication = ripple(),
                            onClick = addClick
                        )
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // In the collapsed state the plus icon is only decoration and does not handle taps,
        // because the click handling belongs to the surrounding pill.
        if (!showCounter) {
            Icon(
                painter = painterResource(id = R.drawable.ic_essential_plus),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .size(15.dp),
                tint = tertiaryCounterTextAndIconColor
            )
        } else {
            Row(
                modifier = Modifier.padding(
                    horizontal = 12.dp, vertical = 4.dp
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each icon gets its own interaction source so that pressing minus does not show a
                // ripple on plus, and pressing plus does not show one on minus.
                val interactionMinus = remember { MutableInteractionSource() }
                Icon(
                    painter = painterResource(id = R.drawable.ic_essential_minus),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                        .clickable(
                            interactionSource = interactionMinus,
                            indication = rippleTertiaryCounter,
                            onClick = deleteClick
                        ),
                    tint = tertiaryCounterTextAndIconColor
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The count is shown as it is passed in, on a single line, so with the default
                // empty string only the two icons and their spacers are visible.
                Text(
                    count,
                    color = tertiaryCounterTextAndIconColor,
                    maxLines = 1,
                    style = SemanticTypography.Button.Label.medium
                )
                Spacer(modifier = Modifier.width(4.dp))
                val interactionPlus = remember { MutableInteractionSource() }
                Icon(
                    painter = painterResource(id = R.drawable.ic_essential_plus),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                        .clickable(
                            interactionSource = interactionPlus,
                            indication = rippleTertiaryCounter,
                            onClick = addClick
                        ),
                    tint = tertiaryCounterTextAndIconColor
                )
            }
        }
    }
}

@Preview
@Composable
fun TertiaryCounter_Preview() {
    AppPreview {
        // Uses the defaults, so the preview shows only the collapsed plus-only pill.
        TertiaryCounter(addClick = {}, deleteClick = {})
    }
}
