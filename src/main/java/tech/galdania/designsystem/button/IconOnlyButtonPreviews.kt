/*
 * Renders one MEDIUM IconOnlyButton for each of the PRIMARY, SECONDARY and TERTIARY types, all
 * with the same ic_essential_plus icon, so only the type differs between them.
 */
package tech.galdania.designsystem.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tech.galdania.designsystem.R
import tech.galdania.designsystem.button.util.ButtonSize
import tech.galdania.designsystem.button.util.ButtonType

/**
 * Needs a Column receiver, so invoke it inside a Column; the trailing lambdas passed to
 * IconOnlyButton are all empty.
 */
internal val IconOnlyButtonPreviews: @Composable ColumnScope.() -> Unit = {
    IconOnlyButton(
        painter = painterResource(id = R.drawable.ic_essential_plus),
        size = ButtonSize.MEDIUM,
        type = ButtonType.PRIMARY,
    ) { }

    IconOnlyButton(
        painter = painterResource(id = R.drawable.ic_essential_plus),
        size = ButtonSize.MEDIUM,
        type = ButtonType.SECONDARY,
    ) { }

    IconOnlyButton(
        painter = painterResource(id = R.drawable.ic_essential_plus),
        size = ButtonSize.MEDIUM,
        type = ButtonType.TERTIARY,
    ) { }
}
