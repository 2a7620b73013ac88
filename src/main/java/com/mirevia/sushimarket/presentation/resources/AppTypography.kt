/*
 * Seven fixed Compose text styles for screens that do not use the design system's typography. Each
 * sets only size, line height and weight, leaving font family and colour unspecified.
 */
package com.mirevia.sushimarket.presentation.resources

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the screens drawn before the design system: headings h2 to h4 and body text.
 */
object AppTypography {

    val h2Medium = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Medium)

    val h3Medium = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)

    val h4Medium = TextStyle(fontSize = 16.sp, lineHeight = 21.sp, fontWeight = FontWeight.Medium)

    /**
     * Same size and line height as h4Medium; only the weight differs.
     */
    val bodyRegular = TextStyle(fontSize = 16.sp, lineHeight = 21.sp, fontWeight = FontWeight.Normal)

    val bodySmallRegular = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Normal)

    val bodySmallMedium = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)

    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)
}
