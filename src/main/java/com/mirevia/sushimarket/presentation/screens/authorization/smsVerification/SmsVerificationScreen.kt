/*
 * Compose screen where the user enters the SMS code sent to their phone. On entering composition
 * it hands the phone number, temporary token and resend countdown to the view model once, then
 * draws whatever state the view model exposes. Code edits, code completion and resend taps are
 * forwarded to the view model. One-shot side effects from the view model drive navigation through
 * the two callbacks and show error snackbars. One FocusRequester is shared by the code field and
 * the effects that pull focus back to it.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.smsVerification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.formatAsTime
import com.mirevia.sushimarket.presentation.common.events.TrackScreenView
import com.mirevia.sushimarket.presentation.resources.AppTheme
import com.mirevia.sushimarket.presentation.screens.authorization.common.AuthScaffold
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ButtonAnalyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.galdania.designsystem.button.PrimaryButton
import tech.galdania.designsystem.snackbar.BaseSnackbarHost
import tech.galdania.designsystem.textField.OtpCodeField
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography

/**
 * onNextClick receives whether the verified user is new. onBackClick receives true when the view
 * model asks to go back for a retry, and false when the user presses the scaffold's back button.
 */
@Composable
fun SmsVerificationScreen(
    phoneNumber: String,
    authTokenTemp: String,
    reSendAgainSeconds: Int,
    onNextClick: (Boolean) -> Unit,
    onBackClick: (Boolean) -> Unit,
    viewModel: SmsVerificationViewModel = viewModel(
        factory = App.component.viewModelFactory()
    )
) {
    // Collection pauses while the lifecycle is below STARTED. Reading through the delegate makes
    // every state change trigger recomposition of the parts that use it.
    val state: SmsVerificationState by viewModel.state.collectAsStateWithLifecycle()

    // The requester is remembered so that the code field and the effects below keep targeting the
    // same instance across recompositions.
    val focusRequester = remember { FocusRequester() }
    // This can be null when no keyboard controller is available, which is why every use is a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current

    val snackbarHostState = remember { SnackbarHostState() }

    TrackScreenView(AnalyticsScreen.AUTH_OTP)

    // Each effect here uses a constant string key, so it launches once when the screen enters
    // composition and is not restarted on recomposition.
    LaunchedEffect("focus") {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Because the key never changes, new values passed into these parameters later are not
    // forwarded to the view model again.
    LaunchedEffect("init") {
        viewModel.setData(phoneNumber, authTokenTemp, reSendAgainSeconds)
    }

    // Effects are handled one at a time in arrival order for as long as the screen stays composed.
    LaunchedEffect("side_effects") {
        viewModel.sideEffect.collect { effect ->
            when (effect) {
                is SmsVerificationSideEffect.NavigateNext -> onNextClick(effect.isNewUser)
                is SmsVerificationSideEffect.NavigateBackForRetry -> onBackClick(true)
                is SmsVerificationSideEffect.ShowError -> {
                    // showSnackbar suspends until the snackbar is dismissed. Running it in a child
                    // coroutine lets the delay and the refocus go ahead while the message is still
                    // visible. Without it, the keyboard would only come back once the snackbar
                    // closed.
                    launch { snackbarHostState.showSnackbar(effect.message) }
                    // Give the snackbar a moment before bringing the keyboard back
                    delay(150L)
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
        }
    }

    AuthScaffold(
        backButtonText = stringResource(R.string.auth_sms_back_phone),
        onBackClick = { onBackClick(false) },
        modifier = Modifier.imePadding(),
        logo = painterResource(R.drawable.ic_essential_arrows_left)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.auth_sms_title),
                modifier = Modifier.fillMaxWidth(),
                color = SemanticColors.Text.primary,
                textAlign = TextAlign.Center,
                style = SemanticTypography.Heading.h1
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = stringResource(R.string.auth_sms_sent_to),
                modifier = Modifier.fillMaxWidth(),
                color = SemanticColors.Text.secondary,
                textAlign = TextAlign.Center,
                style = SemanticTypography.Body.large
            )

            Text(
                text = state.phoneNumber,
                modifier = Modifier.fillMaxWidth(),
                color = SemanticColors.Text.secondary,
                textAlign = TextAlign.Center,
                style = SemanticTypography.Body.largeA
            )

            Spacer(Modifier.height(24.dp))

            // The field is disabled while a request is loading, so the code cannot be edited
            // mid-request. The value passed to onComplete is ignored because confirm takes no
            // argument.
            OtpCodeField(
                value = state.code,
                onValueChange = { newValue -> viewModel.updateCode(newValue) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.loading,
                isError = state.otpInputError,
                onComplete = { _ -> viewModel.confirm() },
                focusRequester = focusRequester,
            )

            // The weighted spacer takes up all leftover height. This pushes the snackbar, hint and
            // button to the bottom of the column, which imePadding keeps above the keyboard.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BaseSnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.padding(bottom = 16.dp)
                )

                // The resend hint is shown only while the countdown is positive. When it reaches 0
                // the hint leaves the layout and the 12dp spacer sits directly under the snackbar
                // host.
                if (state.timerInSeconds > 0) {
                    Text(
                        text = stringResource(
                            R.string.auth_sms_resend_hint,
                            state.timerInSeconds.formatAsTime
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = SemanticColors.Text.secondary,
                        textAlign = TextAlign.Center,
                        style = SemanticTypography.Body.base,
                    )
                }

                Spacer(Modifier.height(12.dp))

                // Each tap logs the resend analytics event before asking the view model to resend.
                // Whether the tap is allowed depends only on isButtonEnabled from the state.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isButtonEnabled,
                    loading = state.loading,
                    text = stringResource(R.string.auth_sms_get_new_code),
                    onClick = {
                        Analytics.trackAnalyticsEvent(ButtonAnalyticsEvent(AnalyticsButton.RESEND_CODE))
                        viewModel.resendCode()
                    }
                )
            }
        }
    }
}

/**
 * This preview renders only the AppTheme wrapper and places no screen content inside it.
 */
@Preview
@Composable
fun SmsVerificationScreenPreview() {
    AppTheme {

    }
}
