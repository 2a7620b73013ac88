/*
 * Holds a design-system color set as nested data classes, one per color role, with ColorPalette
 * bundling one of each. White and Black take a single base color and compute their translucent
 * variants once, at construction, so only the base needs supplying.
 */
package tech.galdania.designsystem.theme.colors

import androidx.compose.ui.graphics.Color

data class ColorPalette(
    val neutral: ColorPalette.Neutral,
    val white: ColorPalette.White,
    val black: ColorPalette.Black,
    val accent: ColorPalette.Accent,
    val error: ColorPalette.Error,
    val success: ColorPalette.Success,
    val misc: ColorPalette.Misc,
    val bank: ColorPalette.Bank,
) {
    /**
     * The empty companion lets extension members be declared on the type itself, reachable as
     * ColorPalette.name.
     */
    companion object {}
    
    data class Neutral(
        val n100: Color,
        val n150: Color,
        val n200: Color,
        val n300: Color,
        val n400: Color,
        val n500: Color,
        val n600: Color,
        val n750: Color,
        val n950: Color,
    )
    
    // Alpha variants are derived from base and are not part of equals/hashCode.
    data class White(val base: Color) {
        /**
         * copy replaces alpha rather than scaling it, so a base with alpha 0.5 still gives a10 an
         * alpha of exactly 0.10.
         */
        val a10 = base.copy(alpha = 0.10f)
        val a15 = base.copy(alpha = 0.15f)
        val a25 = base.copy(alpha = 0.25f)
        val a60 = base.copy(alpha = 0.60f)
        val a75 = base.copy(alpha = 0.75f)
    }
    
    data class Black(val base: Color) {
        val a12 = base.copy(alpha = 0.12f)
        val a30 = base.copy(alpha = 0.30f)
        val a60 = base.copy(alpha = 0.60f)
    }
    
    data class Accent(
        val a050: Color,
        val a500: Color,
        val a600: Color,
    )
    
    data class Error(
        val e500: Color,
        val e600: Color,
    )
    
    data class Success(val s500: Color)
    
    data class Misc(
        val offWhite: Color,
    )
    
    data class Bank(
        val vtb: Color,
        val alpha: Color,
        val tinkoff: Color,
    )
}
