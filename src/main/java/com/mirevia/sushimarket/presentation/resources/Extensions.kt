/*
 * Ties the app to its design-system brand and wraps the library theme, so screens can apply it
 * without passing the brand themselves.
 */
package com.mirevia.sushimarket.presentation.resources

import androidx.compose.runtime.Composable
import com.mirevia.sushimarket.utils.ApplicationHelper
import tech.galdania.designsystem.util.Brand

/**
 * A getter, so it is evaluated from the fixed key on every read.
 */
val ApplicationHelper.Companion.brand: Brand
    get() = Brand.from("sushimarket")

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    tech.galdania.designsystem.theme.AppTheme(ApplicationHelper.brand, content)
}
