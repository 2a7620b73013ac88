/*
 * Shows an error message as a pill-shaped snackbar that the user can swipe away in either
 * horizontal direction. The swipe state's confirmation callback is the only place onDismiss runs,
 * and it fires when a swipe moves toward a non-settled value. The content is a dark translucent
 * circle-shaped surface holding an error icon and the message. A preview renders it inside the
 * preview theme.
 */
package tech.galdania.designsystem.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.R
import tech.galdania.designsystem.theme.AppThemePreview
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography

@Composable
fun BaseSnackbar(
    message: String,
    onDismiss: () -> Unit = {},
) {
    // The callback runs when the swipe would move to a new value. Either swiped value calls
    // onDismiss and is accepted, while Settled returns false.
    val swipe = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value != SwipeToDismissBoxValue.Settled) {
                // onDismiss runs before true is returned, so the caller hears of the dismissal as
                // the swipe is accepted, not after the animation ends.
                onDismiss()
                true
            } else false
        },
    )
    // The background is empty, so nothing shows behind the pill as it slides. Both directions are
    // enabled, matching the check above that treats either swiped value as a dismissal.
    SwipeToDismissBox(
        state = swipe,
        backgroundContent = {},
        enableDismissFromStartToEnd = true,
        enableDismissFromEndToStart = true,
        content = {
            Surface(
                shape = CircleShape,
                color = SemanticColors.Overlay.Dark.overlay60,
            ) {
                // The start padding is 4.dp, and the icon adds its own 4.dp, so the glyph sits
                // 8.dp from the left edge. The end padding is 12.dp after the text.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            start = 4.dp,
                            end = 12.dp,
                            top = 4.dp,
                            bottom = 4.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With a null content description the icon is decorative, so accessibility
                    // services read only the message.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_system_alert_round),
                        contentDescription = null,
                        modifier = Modifier.padding(4.dp),
                        tint = SemanticColors.Icon.error,
                    )
                    // Inverse text keeps the message readable on the dark overlay.
                    Text(
                        text = message,
                        color = SemanticColors.Text.inverse,
                        style = SemanticTypography.Body.medium,
                    )
                }
            }
        },
    )
}

@Preview
@Composable
fun BaseSnackbarPreview() {
    AppThemePreview {
        // The default no-op onDismiss is used here, so a swipe in the preview changes nothing
        // outside the component.
        BaseSnackbar(
            "Some error"
        )
    }
}
