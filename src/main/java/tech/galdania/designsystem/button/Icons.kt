/*
 * Each read of a property loads its drawable as a Painter, which must happen inside composition.
 */
package tech.galdania.designsystem.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import tech.galdania.designsystem.R

/**
 * Icons of the button previews.
 */
object Icons {
    val IPhone: Painter
        @Composable get() = painterResource(R.drawable.ic_iphone)
}
