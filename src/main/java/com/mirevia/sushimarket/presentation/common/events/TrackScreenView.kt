/*
 * Logs one screen-view analytics event for the given screen each time the hosting lifecycle enters
 * STARTED, so coming back from the background counts as a new view.
 */
package com.mirevia.sushimarket.presentation.common.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent

@Composable
fun TrackScreenView(screen: AnalyticsScreen) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keying on both the owner and the screen restarts the effect whenever either one changes.
    LaunchedEffect(lifecycleOwner, screen) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            Analytics.trackAnalyticsEvent(
                event = ScreenAnalyticsEvent(
                    screen = screen
                )
            )
        }
    }
}
