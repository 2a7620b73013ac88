/*
 * Draws a vertical order action control: a round 52 dp badge holding either an icon or a progress
 * indicator, with a text caption beneath. The caller's loading flag drives both halves together,
 * swapping the icon for the indicator and removing the click handler at the same time. The badge
 * contents and the caption share one neutral color, and a preview renders the idle state with a
 * drawable resource.
 */
package com.mirevia.sushimarket.presentation.screens.order.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.common.components.BaseProgressIndicator
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography

@Composable
fun OrderActionButton(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter,
    onClick: () -> Unit,
    loading: Boolean = false
) {
    // One neutral color tints the icon and the caption, and the progress indicator uses it at 0.6
    // alpha so the loading state looks dimmed.
    val color = AppColors.neutral_800
    Column(
        modifier = modifier
            .semantics {
                // The button role is set whether or not loading is true, so accessibility services
                // still announce a button while clicks are ignored.
                role = Role.Button
            }
            // Not clickable while loading
            .then(if (!loading) Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            ) else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 14 dp padding inside the 52 dp circle leaves a 24 dp area (52 − 2 × 14), which the
        // icon or indicator fills with fillMaxSize.
        Box(
            modifier = Modifier
                .size(52.dp)
                .background(color = AppColors.neutral_400_background, shape = CircleShape)
                .padding(14.dp),
            contentAlignment = Alignment.Center
        ) {
            if (loading) {
                BaseProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                    color = color.copy(alpha = 0.6f)
                )
            } else {
                // The icon has no content description, so the Text caption below is the only label
                // this column carries.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = color
                )
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = text,
            color = color,
            style = AppTypography.bodySmallRegular
        )
    }
}

@Preview(showBackground = true)
@Composable
fun OrderActionButtonPreview() {
    // The preview leaves loading at its false default and passes a no-op click handler, so only
    // the icon state is shown.
    val painter = painterResource(id = R.drawable.ic_support)
    OrderActionButton(
        text = "Поддержка",
        onClick = {},
        painter = painter
    )
}
