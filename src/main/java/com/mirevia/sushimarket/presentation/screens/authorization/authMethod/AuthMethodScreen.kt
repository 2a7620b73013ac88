/*
 * Shows a sign-in choice between VK ID one-tap and phone number, with a close action and a privacy
 * policy link. The VK widget gets its parameters from the view model and passes back either an
 * auth code with device id or a failure. The view model answers through its sideEffect flow:
 * errors become snackbars and NavigateNext closes the screen. The phone button logs an analytics
 * event and hands off through onNextClick, while screen views and button taps are also sent to
 * analytics.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.authMethod

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.openPrivacyPolicy
import com.mirevia.sushimarket.presentation.common.events.TrackScreenView
import com.mirevia.sushimarket.presentation.resources.AppTheme
import com.mirevia.sushimarket.presentation.screens.authorization.common.AuthScaffold
import com.mirevia.sushimarket.presentation.screens.authorization.common.PrivacyPolicyText
import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.compose.VkIdOneTap
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsAction
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ActionAnalyticsEvent
import com.mirevia.sushimarket.utils.analytics.events.ButtonAnalyticsEvent
import tech.galdania.designsystem.button.SecondaryButton
import tech.galdania.designsystem.snackbar.BaseSnackbarHost
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography

/**
 * The default model comes from the app component's factory, and viewModel() returns the same
 * instance to the same owner across recompositions.
 */
@Composable
fun AuthMethodScreen(
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
    model: AuthMethodViewModel = viewModel(factory = App.getComponent().viewModelFactory())
) {
    // UI State
    val context = LocalContext.current
    // This one remembered host state is shared by the side-effect collector below, which shows
    // messages, and by BaseSnackbarHost, which draws them.
    val state = remember { SnackbarHostState() }

    // System back goes through the same callback as the close button
    BackHandler { onBackClick() }

    TrackScreenView(screen = AnalyticsScreen.AUTH_METHOD_SELECTION)

    // The constant key starts this effect once when the screen enters composition and cancels it
    // when the screen leaves, so recompositions never restart the collector.
    LaunchedEffect(key1 = "side_effects") {
        model.sideEffect.collect { sideEffect ->
            when (sideEffect) {
                is AuthMethodSideEffect.ShowError -> {
                    // showSnackbar suspends until the snackbar is dismissed, so later side effects
                    // wait in the collector until then.
                    state.showSnackbar(sideEffect.message)
                }

                is AuthMethodSideEffect.NavigateNext -> {
                    // A successful VK login leaves through onBackClick, the same path as the close
                    // button, not through onNextClick.
                    onBackClick()
                }
            }
        }
    }

    AuthScaffold(
        backButtonText = stringResource(id = R.string.button_close),
        onBackClick = onBackClick
    ) { paddings ->
        val modifier = Modifier
            .fillMaxSize()
            .padding(paddings)
            .padding(16.dp)
        Column(
            modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Leftover height is split by weight, 0.6 here and 1 below, so 0.6 / 1.6 = 37.5% sits
            // above the content block and it lands above the vertical centre.
            Spacer(modifier = Modifier.weight(0.6f))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val title = stringResource(id = R.string.auth_method_title)
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    style = SemanticTypography.Heading.h1,
                    textAlign = TextAlign.Center,
                    color = SemanticColors.Text.primary
                )

                Spacer(modifier = Modifier.height(24.dp))

                // onClick only logs the tap. onAuthCode logs success, then passes the code and
                // device id to the model. The name arguments in both callbacks are ignored.
                VkIdOneTap(
                    authParams = model.getVkIdAuthParams(),
                    onClick = {
                        Analytics.trackAnalyticsEvent(
                            ButtonAnalyticsEvent(AnalyticsButton.LOGIN_VK)
                        )
                    },
                    onAuthCode = { token, name ->
                        Analytics.trackAnalyticsEvent(
                            ActionAnalyticsEvent(AnalyticsAction.AUTH_VK_SUCCESS)
                        )
                        model.loginWithVkId(
                            token.code, token.deviceId
                        )
                    },
                    onFail = { name, fail -> model.handleVkIdFail(fail) },
                )

                Spacer(modifier = Modifier.height(8.dp))

                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.auth_method_phone_button)
                ) {
                    Analytics.trackAnalyticsEvent(
                        ButtonAnalyticsEvent(AnalyticsButton.PHONE_AUTH)
                    )
                    onNextClick()
                }
            }
            // Takes the remaining 62.5% of free space, pushing the snackbar host and policy text
            // to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            BaseSnackbarHost(
                state,
                Modifier.padding(bottom = 16.dp)
            )
            // The clickable full-width modifier is built first and then handed to
            // PrivacyPolicyText through let, so the whole row opens the policy.
            Modifier
                .fillMaxWidth()
                .clickable { context.openPrivacyPolicy() }
                .let { PrivacyPolicyText(it) }
        }
    }
}

/**
 * Even with no-op callbacks, the default model argument still resolves through App.getComponent().
 */
@Composable
fun AuthMethodScreenPreview() {
    AppTheme {
        AuthMethodScreen(onNextClick = {}, onBackClick = {})
    }
}
