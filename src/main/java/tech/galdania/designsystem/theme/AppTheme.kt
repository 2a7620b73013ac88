/*
 * Sets up the theme for one brand: builds that brand's palette, provides it through
 * LocalColorPalette, then wraps the content in a MaterialTheme. The primary, background and
 * surface colors, the default content color and the ripple color all come from SemanticColors. The
 * palette provider is the outermost layer, so everything inside it, content included, can read the
 * palette.
 */
package tech.galdania.designsystem.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import tech.galdania.designsystem.theme.colors.ColorPalette
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.colors.build
import tech.galdania.designsystem.util.Brand

/**
 * With no default value, reading this local outside AppTheme throws, so any composable that uses
 * it must sit under AppTheme.
 */
val LocalColorPalette = staticCompositionLocalOf<ColorPalette> {
    error("No colors provided")
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTheme(
    brand: Brand,
    content: @Composable () -> Unit,
) {
    // Keyed on brand, so the palette is rebuilt only when the brand changes, not on every
    // recomposition.
    val palette = remember(brand) { ColorPalette.build(brand) }

    CompositionLocalProvider(
        LocalColorPalette provides palette
    ) {
        // copy keeps the enclosing scheme's other colors and replaces only these three.
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme.copy(
                primary = SemanticColors.Control.Primary.Bg.default,
                background = SemanticColors.Bg.Surface.primary,
                surface = SemanticColors.Bg.Surface.primary,
            ),
        ) {
            CompositionLocalProvider(
                LocalContentColor provides SemanticColors.Text.primary,
                LocalRippleConfiguration provides RippleConfiguration(
                    color = SemanticColors.Control.Ghost.Text.pressed
                )
            ) {
                content()
            }
        }
    }
}

@Composable
@Suppress("FunctionNaming")
fun AppThemePreview(content: @Composable () -> Unit) {
    AppTheme(Brand.SUSHI_MARKET, content)
}
