/*
 * Draws a Material 3 center-aligned top app bar whose three slots are filled only from non-null
 * strings, with text styled by the shared semantic colors and typography. Callers pass plain
 * values and optional click lambdas, and the function keeps no state of its own.
 */
package tech.galdania.designsystem.topBar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography

/** Center-aligned top bar with an optional title, navigation button and action button.

 Example:

 BaseTopBar(
    title = "Title",
    navigationText = "Back",
    actionText = "Done",
    onNavigationClick = { navController.popBackStack() },
    onActionClick = { doSomething() }
 )

 Default colors:

 title: SemanticColors.Text.primary
 navigationText: SemanticColors.Text.secondary.mediumA
 actionText: SemanticColors.Text.primary.mediumA

 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseTopBar(
    title: String? = null,
    navigationText: String? = null,
    navigationIcon: Painter? = null,
    actionText: String? = null,
    applyDefaultInsets: Boolean = true,
    onNavigationClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null
) {
    // When applyDefaultInsets is false, WindowInsets(0.dp) removes all system-bar padding, so the
    // caller must handle status-bar overlap; the container always uses the primary surface
    // background.
    CenterAlignedTopAppBar(
        title = {
            title?.let {
                // A null title leaves the centered slot empty, while the side buttons still
                // render.
                Text(
                    text = it,
                    color = SemanticColors.Text.primary,
                    style = SemanticTypography.Heading.h2
                )
            }
        },
        navigationIcon = {
            navigationText?.let {
                // The whole navigation button depends on navigationText, so a navigationIcon
                // passed without text is never drawn. A null onNavigationClick still leaves a
                // clickable button that does nothing.
                TextButton(onClick = { onNavigationClick?.invoke() }) {
                    // The icon is drawn before the label and has a null content description.
                    navigationIcon?.let { icon ->
                        Icon(painter = icon, contentDescription = null, tint = SemanticColors.Text.secondary)
                    }
                    Text(
                        text = it,
                        color = SemanticColors.Text.secondary,
                        style = SemanticTypography.Button.Label.mediumA
                    )
                }
            }
        },
        actions = {
            actionText?.let {
                // The action button exists only when actionText is non-null, and a null
                // onActionClick makes a tap a no-op.
                TextButton(onClick = { onActionClick?.invoke() }) {
                    Text(
                        text = it,
                        color = SemanticColors.Text.primary,
                        style = SemanticTypography.Button.Label.mediumA
                    )
                }
            }
        },
        windowInsets = if (applyDefaultInsets) TopAppBarDefaults.windowInsets else WindowInsets(0.dp),
        colors = TopAppBarDefaults.topAppBarColors(containerColor = SemanticColors.Bg.Surface.primary)
    )
}
