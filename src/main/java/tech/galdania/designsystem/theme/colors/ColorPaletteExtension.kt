/*
 * Chooses the color palette for a brand and defines the light palette it returns; each of the
 * three brands handled here currently receives that same palette.
 */
package tech.galdania.designsystem.theme.colors

import androidx.compose.ui.graphics.Color
import tech.galdania.designsystem.util.Brand

fun ColorPalette.Companion.build(
    brand: Brand,
): ColorPalette {
    // This when has no else branch, so a new Brand value fails to compile until it is mapped here.
    return when (brand) {
        Brand.SUSHI_MARKET -> lightSmColorPalette
        Brand.LAVASH -> lightSmColorPalette
        Brand.SUSHI_STORE -> lightSmColorPalette
    }
}

/**
 * This is a getter, so each read builds a new ColorPalette; the arguments are positional and must
 * follow the constructor order of ColorPalette and its nested groups.
 */
val ColorPalette.Companion.lightSmColorPalette: ColorPalette
    get() = ColorPalette(
        ColorPalette.Neutral(
            Color(0xFFF9FAFB),
            Color(0xFFECEEF2),
            Color(0xFFF2F4F7),
            Color(0xFFDDE0E6),
            Color(0xFFAEAFB0),
            Color(0xFF89898E),
            Color(0xFF5E636B),
            Color(0xFF383B41),
            Color(0xFF1C1C1E),
        ),
        ColorPalette.White(
            Color(0xFFFFFFFF),
        ),
        ColorPalette.Black(
            Color(0xFF000000),
        ),
        ColorPalette.Accent(
            Color(0xFFFAEAEF),
            Color(0xFFFF1A2D),
            Color(0xFFE61C2B),
        ),
        ColorPalette.Error(
            Color(0xFFFA1D38),
            Color(0xFFC30003),
        ),
        ColorPalette.Success(
            Color(0xFF35C759),
        ),
        ColorPalette.Misc(
            Color(0xFFF8F0F0),
        ),
        ColorPalette.Bank(
            Color(0xFF0A2973),
            Color(0xFFF03024),
            Color(0xFF333333),
        )
    )
