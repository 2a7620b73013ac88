/*
 * Supplies the selected city to composables, and reads null when no provider wraps them.
 */
package com.mirevia.sushimarket.presentation.common.compositionLocal

import androidx.compose.runtime.staticCompositionLocalOf

import com.mirevia.sushimarket.core.schemas.CityOutput

val LocalCity = staticCompositionLocalOf<CityOutput?> { null }
