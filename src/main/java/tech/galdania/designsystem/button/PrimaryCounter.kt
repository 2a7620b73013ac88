/*
 * Draws a rounded counter button with a label, an optional count, a plus icon while enabled and a
 * minus icon only while both active and enabled. Colours come from rememberCounterColors, keyed on
 * the active and enabled flags. Clicks are routed by isDeleteVisible: while the minus icon is
 * hidden the whole box calls addClick, and while it is shown only the two icons respond. The
 * preview draws the inactive, enabled state.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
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
public fun PrimaryCounter(
  modifier: Modifier = Modifier,
  active: Boolean = false,
  enabled: Boolean = true,
  label: String,
  count: String = "",
  addClick: () -> Unit,
  deleteClick: () -> Unit,
) {
  // Disabled takes precedence over active, so active = true with enabled = false still gets the
  // disabled colours.
  val colors = rememberCounterColors(active, enabled)

  val backgroundColor = colors.backgroundColor
  val labelColor = colors.labelColor

  val iconRippleRadius = 50.dp
  // The ripple is unbounded with a 50 dp radius, so it spreads well past the 15 dp icons, and both
  // icons share it.
  val iconRipple = ripple(radius = iconRippleRadius, bounded = false)

  // Only active = true with enabled = true shows the minus icon. Every other combination sends
  // taps to the box-level click.
  val isDeleteVisible = active && enabled

  Box(
    modifier = modifier
      .clip(buttonShape)
      .background(backgroundColor)
      .then(
        // While the minus icon is hidden the whole button adds; otherwise only the plus icon does.
        if (!isDeleteVisible) {
          // isDeleteVisible is false whenever the button is disabled, so this branch also covers
          // the disabled case, where enabled = false makes the box ignore taps.
          Modifier.clickable(
            enabled = enabled,
            indication = ripple(),
            interactionSource = remember { MutableInteractionSource() },
            onClick = addClick,
          )
        } else {
          Modifier
        },
      )
      .padding(horizontal = 8.dp, vertical = 6.dp),
    contentAlignment = Alignment.Center,
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      if (isDeleteVisible) {
        Icon(
          painter = painterResource(R.drawable.ic_essential_minus),
          contentDescription = null,
          tint = labelColor,
          modifier = Modifier.size(15.dp).clickable(
            enabled = enabled,
            indication = iconRipple,
            interactionSource = remember { MutableInteractionSource() },
            onClick = deleteClick,
          ),
        )
        Spacer(Modifier.width(4.dp))
      }

      // The default empty count hides both the count text and its trailing spacer.
      if (count.isNotEmpty()) {
        val textAlpha = 0.5f

        Text(
          text = count,
          style = SemanticTypography.Button.Label.small,
          color = SemanticColors.Control.Primary.Text.disabled.copy(alpha = textAlpha),
          maxLines = 1,
        )
        Spacer(Modifier.width(4.dp))
      }

      Text(
        text = label,
        style = SemanticTypography.Button.Label.medium,
        color = labelColor,
        maxLines = 1,
      )

      // A disabled button shows no plus icon, so it shows only the label and, when count is not
      // empty, the count.
      if (enabled) {
        Spacer(Modifier.width(4.dp))
        Icon(
          painter = painterResource(R.drawable.ic_essential_plus),
          contentDescription = null,
          tint = labelColor,
          modifier = Modifier.size(15.dp).then(
            if (isDeleteVisible) {
              Modifier.clickable(
                enabled = enabled,
                indication = iconRipple,
                interactionSource = remember { MutableInteractionSource() },
                onClick = addClick,
              )
            } else {
              Modifier
            },
          ),
        )
      }
    }
  }
}

@Composable
private fun rememberCounterColors(active: Boolean, enabled: Boolean): CounterColors {
  // The order of the branches sets the precedence: disabled, then active, then default.
  val backgroundColor = when {
    !enabled -> SemanticColors.Control.Counter.Primary.Bg.disabled
    active -> SemanticColors.Control.Counter.Primary.Bg.active
    else -> SemanticColors.Control.Counter.Primary.Bg.default
  }

  val labelColor = when {
    !enabled -> SemanticColors.Control.Counter.Primary.Glyph.disabled
    active -> SemanticColors.Control.Counter.Primary.Glyph.active
    else -> SemanticColors.Control.Counter.Primary.Glyph.default
  }

  // Both colours are looked up again on every composition, but the CounterColors instance is kept
  // until active or enabled changes.
  return remember(active, enabled) {
    CounterColors(
      backgroundColor = backgroundColor,
      labelColor = labelColor,
    )
  }
}

@Preview
@Composable
public fun PrimaryCounter_Preview() {
  AppPreview {
    // With active = false and an empty count, the preview shows only the label and the plus icon,
    // and the whole button is clickable.
    PrimaryCounter(
      label = "Counter",
      count = "",
      active = false,
      enabled = true,
      addClick = {},
      deleteClick = {},
    )
  }
}
