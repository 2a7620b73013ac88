/*
 * Draws a pill-shaped counter control in the secondary counter colours, with two modes chosen by
 * isCounting. When counting, a centred row shows a minus icon, the count text and a plus icon;
 * only the icons are clickable, calling deleteClick and addClick. When not counting, the box shows
 * just the label and the whole surface calls deleteClick. No count state is kept here: the caller
 * owns the count string and decides when to flip isCounting.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.R
import tech.galdania.designsystem.preview.AppPreview
import tech.galdania.designsystem.theme.buttonShape
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography

@Composable
fun SecondaryCounter(
    modifier: Modifier = Modifier,
    isCounting: Boolean = true,
    label: String = "",
    count: String,
    addClick: () -> Unit,
    deleteClick: () -> Unit,
) {
    // An unbounded 20 dp ripple is wider than the 15 dp icons, so press feedback spreads past each
    // icon's edge; only the counting row uses it.
    val ripple = ripple(bounded = false, radius = 20.dp)

    // While not counting, the whole button acts as the delete action
    val clickable = if (isCounting) {
        // A bare Modifier makes the then() call below a no-op, so the box itself is not clickable
        // and taps land only on the icons.
        Modifier
    } else {
        // A default bounded ripple; because clip comes earlier in the chain, its drawing is cut to
        // buttonShape.
        val rippleLabel = ripple()
        // Remembered inside this branch, so switching isCounting drops it and a fresh source is
        // created when the branch is entered again.
        val rippleInteractionSource = remember { MutableInteractionSource() }
        Modifier.clickable(
            interactionSource = rippleInteractionSource,
            indication = rippleLabel,
            onClick = deleteClick
        )
    }

    // Clip runs before background so the fill follows buttonShape rather than the rectangular
    // bounds.
    Box(
        modifier = modifier
            .clip(shape = buttonShape)
            .background(color = SemanticColors.Control.Counter.Secondary.Bg.default)
            .then(clickable),
        contentAlignment = Alignment.Center,
    ) {
        if (isCounting.not()) {
            val viewModifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)

            Text(
                modifier = viewModifier,
                text = label,
                style = SemanticTypography.Button.Label.small,
                color = SemanticColors.Control.Counter.Secondary.Glyph.default,
                maxLines = 1,
            )
        } else {
            // Padding here is 8 by 6 dp, tighter than the 12 by 8 dp used for the label mode.
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both icons share this indication, but each has its own interaction source, so
                // pressing one icon does not show a ripple on the other.
                val counterIconRipple = ripple
                val iconRippleInteractionSource = remember { MutableInteractionSource() }
                val iconDeleteMod = Modifier
                    .size(15.dp)
                    .clickable(
                        interactionSource = iconRippleInteractionSource,
                        indication = counterIconRipple,
                        onClick = deleteClick
                    )

                Icon(
                    modifier = iconDeleteMod,
                    painter = painterResource(R.drawable.ic_essential_minus),
                    contentDescription = null,
                    tint = SemanticColors.Control.Counter.Secondary.Glyph.default
                )

                Spacer(Modifier.width(4.dp))

                // The count arrives as a String, so any number formatting is up to the caller;
                // maxLines = 1 keeps it on one line.
                Text(
                    text = count,
                    style = SemanticTypography.Button.Label.medium,
                    color = SemanticColors.Control.Counter.Secondary.Glyph.default,
                    maxLines = 1,
                )

                Spacer(Modifier.width(4.dp))

                val iconAddInteractionSource = remember { MutableInteractionSource() }
                val iconAddMod = Modifier
                    .size(15.dp)
                    .clickable(
                        interactionSource = iconAddInteractionSource,
                        indication = counterIconRipple,
                        onClick = addClick
                    )
                Icon(
                    modifier = iconAddMod,
                    painter = painterResource(R.drawable.ic_essential_plus),
                    contentDescription = null,
                    tint = SemanticColors.Control.Counter.Secondary.Glyph.default
                )
            }
        }
    }
}

@Preview
@Composable
fun SecondaryCounter_Preview() {
    AppPreview {
        // Previews only the counting mode, with no-op callbacks.
        SecondaryCounter(isCounting = true, count = "5",
            addClick = {}, deleteClick = {})
    }
}
