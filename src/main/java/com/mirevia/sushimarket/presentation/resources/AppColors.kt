/*
 * Holds the app's fixed palette as ARGB colour values, plus one colour read from resources. The
 * whole object is marked deprecated with a pointer to AppTheme.colors, so its values are kept for
 * existing callers only.
 */
package com.mirevia.sushimarket.presentation.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.mirevia.sushimarket.R

@Deprecated(
    message = "Используйте AppTheme.colors.*. Доступ к цветам только через AppTheme.",
    replaceWith = ReplaceWith(
        "AppTheme.colors",
        "com.mirevia.sushimarket.presentation.resources.AppTheme"
    ),
    level = DeprecationLevel.WARNING
)
@Suppress("unused")
object AppColors {

    /**
     * Read through colorResource on every access, so it can only be used inside a composable,
     * unlike the plain constants below.
     */
    val primary: Color
        @Composable get() = colorResource(id = R.color.color_primary)

    val black: Color = Color(0xFF000000)

    val neutral_800: Color = Color(0xFF333333)

    val neutral_700: Color = Color(0xFF545454)

    val neutral_600: Color = Color(0xFF7A7A7A)

    val neutral_500: Color = Color(0xFFD9D9D9)

    val neutral_400_background: Color = Color(0xFFF4F4F6)

    val neutral_300: Color = Color(0xFFF8F8F8)

    val white: Color = Color(0xFFFFFFFF)

    val light_grey: Color = Color(0xFFA0A3BD)

    val grey: Color = Color(0xFFCDCDCD)

    val red: Color = Color(0xFFE31E24)

    val cancelled_status: Color = Color(0xFFEB5757)

    /**
     * Aliases light_grey, so it changes whenever light_grey does.
     */
    val completed_status: Color = light_grey

    val ripple = neutral_800

}
