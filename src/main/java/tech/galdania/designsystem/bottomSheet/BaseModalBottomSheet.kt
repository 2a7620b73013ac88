/*
 * Wraps the Material 3 ModalBottomSheet so that callers supply only the sheet state, the dismiss
 * callback, an optional drag handle and the content. The shape and container colour come from the
 * design-system theme. A private composable draws a small rounded handle bar in a palette colour.
 */
package tech.galdania.designsystem.bottomSheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.galdania.designsystem.theme.bottomSheetShape
import tech.galdania.designsystem.theme.LocalColorPalette
import tech.galdania.designsystem.theme.colors.SemanticColors

/**
 * Базовый ModalBottomSheet в дизайн-системе.
 *
 * - Форма: [bottomSheetShape] из темы.
 * - DragHandle по умолчанию пустой (можно передать свой).
 * - isDismissible сейчас не используется.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseModalBottomSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    isDismissible: Boolean = true,
    dragHandle: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The shape and colour are taken from theme values rather than parameters, so callers cannot
    // override them per sheet.
    val shape = bottomSheetShape
    val container = SemanticColors.Bg.Surface.primary
    // The content lambda runs in the sheet's ColumnScope, so the caller's children stack
    // vertically.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = shape,
        containerColor = container,
        dragHandle = dragHandle,
        content = content
    )
}

@Composable
private fun BaseDragHandle(
    modifier: Modifier = Modifier,
) {
    // copy(alpha = .25f) sets the alpha outright, so the palette colour's own a60 alpha is
    // replaced, not multiplied.
    Surface(
        modifier = modifier.padding(top = 8.dp),
        shape = RoundedCornerShape(2.dp),
        color = LocalColorPalette.current.black.a60.copy(alpha = .25f),
    ) {
        // The Box gives the Surface its fixed 32×4 dp size, and the 2 dp corners round that into a
        // pill.
        Box(
            modifier = Modifier.size(
                width = 32.dp,
                height = 4.dp,
            ),
        )
    }
}
