/*
 * Wraps a Material3 Scaffold for authorization screens with a design-system top bar. The
 * navigation side shows the back text and optional logo, and forwards taps to onBackClick. The
 * action side shows a support label; a tap logs a button analytics event and then dials the phone
 * of the city from the LocalCity composition local. The caller's content lambda receives the
 * scaffold's inner padding.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.openDialer
import com.mirevia.sushimarket.presentation.common.compositionLocal.LocalCity
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton
import com.mirevia.sushimarket.utils.analytics.events.ButtonAnalyticsEvent

import tech.galdania.designsystem.topBar.BaseTopBar

@Composable
fun AuthScaffold(
    backButtonText: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    logo: Painter? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    val context = LocalContext.current
    // City may be null, and then a support tap only logs analytics. City and context key the
    // remembered click lambda, so it is rebuilt when either changes.
    val city = LocalCity.current

    Scaffold(
        modifier = modifier,
        topBar = {
            BaseTopBar(
                navigationText = backButtonText,
                navigationIcon = logo,
                actionText = stringResource(R.string.button_support),
                onNavigationClick = onBackClick,
                onActionClick = remember(city, context) {
                    {
                        Analytics.trackAnalyticsEvent(ButtonAnalyticsEvent(AnalyticsButton.AUTH_SUPPORT))
                        // Calls the current city's support phone, if known
                        city?.phone?.let { context.openDialer(it) }
                    }
                },
            )
        },
        content = content,
    )
}
