/*
 * Holds two preview lambdas as singletons: lambda2 provides a default CityOutput through
 * LocalCity, then runs lambda1, which draws PhoneInputScreen with callbacks that ignore their
 * input.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.presentation.common.compositionLocal.LocalCity

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPhoneInputScreen {
    // Preview content: the screen with no-op callbacks
    @JvmField
    val lambda1: @Composable () -> Unit = {
        PhoneInputScreen(
            onNextClick = { _: String, _: String, _: Int -> },
            onBackClick = {},
        )
    }

    // Wraps the preview content with a default city
    @JvmField
    val lambda2: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalCity provides CityOutput(),
            content = lambda1,
        )
    }
}
