/*
 * Wraps preview samples in AppThemePreview and the app's primary background colour. The caller's
 * lambda is passed straight to the layout as its content, so the samples run in ColumnScope or
 * RowScope and can use that scope's modifiers. The vertical and horizontal variants differ only in
 * the layout and in the direction of the 8dp spacing.
 */
package tech.galdania.designsystem.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.theme.AppThemePreview
import tech.galdania.designsystem.theme.colors.SemanticColors

/**
 * Preview frame: the app theme, the app background, and the samples stacked 8dp apart.
 */
@Composable
fun AppPreview(content: @Composable ColumnScope.() -> Unit) {
    // The background is applied before the padding, so the 8dp margin around the samples is
    // painted in the app colour too.
    AppThemePreview {
        Column(
            modifier = Modifier.background(SemanticColors.Bg.App.primary).padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content,
        )
    }
}

/**
 * As [AppPreview], with the samples in a row.
 */
@Composable
fun AppPreviewHorizontal(content: @Composable RowScope.() -> Unit) {
    AppThemePreview {
        Row(
            modifier = Modifier.background(SemanticColors.Bg.App.primary).padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = content,
        )
    }
}
