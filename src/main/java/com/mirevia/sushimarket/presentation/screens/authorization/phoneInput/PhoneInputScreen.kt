/*
 * Renders the phone-number entry step of authorization and passes every user action to
 * PhoneInputViewModel, whose StateFlow drives what is drawn. The phone text, country mask, error
 * flag, countdown, loading and captcha visibility all come from the view model's state, while
 * edits, mask changes and code requests go back through its methods. One-off results arrive on the
 * sideEffect flow: errors become snackbars, and NavigateNext hands the phone, a temporary auth
 * token and the resend delay to the caller. A "should_retry" flag in the SavedStateHandle lets a
 * later step start authorization again, and a bottom sheet holds the country-mask picker.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.formatAsTime
import com.mirevia.sushimarket.core.extensions.openPrivacyPolicy
import com.mirevia.sushimarket.presentation.common.events.TrackScreenView
import com.mirevia.sushimarket.presentation.resources.AppTheme
import com.mirevia.sushimarket.presentation.screens.authorization.common.AuthScaffold
import com.mirevia.sushimarket.presentation.screens.authorization.common.PrivacyPolicyText
import com.mirevia.sushimarket.presentation.screens.authorization.country.PhoneMaskScreen
import com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.components.Captcha
import com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.components.PhoneCode
import com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.components.PhoneMask
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ButtonAnalyticsEvent
import tech.galdania.designsystem.bottomSheet.BaseModalBottomSheet
import tech.galdania.designsystem.button.PrimaryButton
import tech.galdania.designsystem.snackbar.BaseSnackbarHost
import tech.galdania.designsystem.textField.BaseTextField
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography
import tech.galdania.designsystem.topBar.BaseTopBar

/**
 * onNextClick is never called directly by the button; it runs only when the view model emits
 * NavigateNext. The default viewModel argument builds its factory from App.getComponent(), so any
 * caller relying on the default needs that component to be available.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneInputScreen(
    savedStateHandle: SavedStateHandle? = null,
    onNextClick: (
        phoneNumber: String,
        authToken: String,
        reSendAgainSeconds: Int
    ) -> Unit,
    onBackClick: () -> Unit,
    viewModel: PhoneInputViewModel = viewModel(
        factory = App.getComponent().viewModelFactory()
    )
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up once the screen is visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Sheet visibility is plain remember state, so an open picker closes after a configuration
    // change.
    var showSheet by remember { mutableStateOf(false) }

    val context = LocalContext.current

    val requester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val snackbarHostState = remember { SnackbarHostState() }

    TrackScreenView(AnalyticsScreen.AUTH)

    // The constant key makes this effect run once per entry into composition: the phone field
    // takes focus and the keyboard opens. keyboardController can be null, in which case only focus
    // is requested.
    LaunchedEffect("focus") {
        requester.requestFocus()
        keyboardController?.show()
    }

    // Side effects are handled one at a time, and showSnackbar suspends until the snackbar is
    // dismissed or times out. A NavigateNext that arrives while an error is on screen is therefore
    // delayed until the snackbar goes away.
    LaunchedEffect("side_effects") {
        viewModel.sideEffect.collect { sideEffect ->
            when (sideEffect) {
                is PhoneInputSideEffect.ShowError -> {
                    snackbarHostState.showSnackbar(sideEffect.message)
                }

                is PhoneInputSideEffect.NavigateNext -> {
                    onNextClick(
                        sideEffect.phoneNumber,
                        sideEffect.authTokenTemp,
                        sideEffect.reSendAgainSeconds
                    )
                }
            }
        }
    }

    // Повторная авторизация по флагу "should_retry" из SavedStateHandle
    LaunchedEffect("saved_state") {
        // Without a handle (as in the preview) there is no retry flag to watch, so the effect ends
        // at once.
        savedStateHandle ?: return@LaunchedEffect
        // getStateFlow emits the stored value straight away, so a flag that was set before this
        // screen came back is acted on as soon as the effect starts.
        savedStateHandle.getStateFlow("should_retry", false).collect { retry ->
            if (retry == true) {
                viewModel.authorization()
                // Removing the key after starting authorization stops the same flag from
                // triggering a second request when this effect runs again.
                savedStateHandle.remove<Boolean>("should_retry")
            }
        }
    }

    AuthScaffold(
        modifier = Modifier.imePadding(),
        backButtonText = stringResource(R.string.button_back),
        logo = painterResource(R.drawable.ic_essential_arrows_left),
        onBackClick = onBackClick
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.auth_phone_title),
                color = SemanticColors.Text.primary,
                textAlign = TextAlign.Center,
                style = SemanticTypography.Heading.h1
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.auth_phone_subtitle),
                color = SemanticColors.Text.secondary,
                textAlign = TextAlign.Center,
                style = SemanticTypography.Body.largeA
            )

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The code picker can be opened only when there is more than one mask; with zero
                // or one mask the prefix is fixed.
                PhoneCode(
                    mask = state.currentMask,
                    enabled = state.masks.size > 1,
                    onClick = { showSheet = true },
                )

                Spacer(modifier = Modifier.width(8.dp))

                // state.phone holds the raw input that updatePhone receives. PhoneMask is a visual
                // transformation, so it changes only how the digits are displayed, and the stored
                // value carries no mask formatting.
                BaseTextField(
                    modifier = Modifier
                        .focusRequester(requester)
                        .semantics {
                            // Tagging the field as a phone number lets autofill services offer the
                            // user's saved number.
                            contentType = ContentType.PhoneNumber
                        },
                    value = state.phone,
                    onValueChange = viewModel::updatePhone,
                    label = stringResource(R.string.hint_phone),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                    visualTransformation = PhoneMask(mask = state.currentMask),
                    isError = state.error
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The countdown line appears only while the timer is positive. For example, 75 seconds
            // is passed through formatAsTime before being placed into the timer string.
            if (state.timerInSeconds > 0) {
                Text(
                    text = stringResource(
                        R.string.auth_phone_timer,
                        state.timerInSeconds.formatAsTime
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = SemanticColors.Text.secondary,
                    textAlign = TextAlign.Center,
                    style = SemanticTypography.Body.medium
                )
            }

            // The weighted spacer takes up the leftover height and pushes the snackbar, policy
            // text and button to the bottom. Because the scaffold uses imePadding, that block sits
            // above the open keyboard.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                BaseSnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.padding(bottom = 16.dp)
                )

                PrivacyPolicyText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Only the policy text is clickable, and it opens the policy through
                            // the Context extension.
                            context.openPrivacyPolicy()
                        }
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The button is enabled only when the view model marks the phone as valid and the
                // resend countdown is exactly zero. A tap first logs the LOGIN button analytics
                // event and then calls authorization() with no argument.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.validPhone && state.timerInSeconds == 0,
                    loading = state.loading,
                    text = stringResource(R.string.auth_get_code),
                    onClick = {
                        Analytics.trackAnalyticsEvent(
                            ButtonAnalyticsEvent(
                                AnalyticsButton.LOGIN
                            )
                        )
                        viewModel.authorization()
                    }
                )
            }
        }

        // The captcha is drawn after the column at full size. Success calls the authorization
        // overload that takes the captcha result, and failure is reported to the view model, which
        // decides what happens next.
        if (state.showCaptcha) {
            Captcha(
                modifier = Modifier.fillMaxSize(),
                onSuccess = { viewModel.authorization(it) },
                onFailure = { viewModel.captchaFailure() }
            )
        }
    }

    // The sheet lives outside the scaffold. Three actions close it: the top-bar close action, a
    // dismiss request, or picking a mask.
    if (showSheet) {
        BaseModalBottomSheet(
            sheetState = sheetState,
            dragHandle = {
                BaseTopBar(
                    title = stringResource(R.string.auth_country_code_title),
                    actionText = stringResource(R.string.button_close),
                    onActionClick = { showSheet = false }
                )
            },
            onDismissRequest = { showSheet = false }
        ) {
            // Choosing a mask updates the view model first and then hides the sheet. The list is
            // limited to 90% of the available height.
            PhoneMaskScreen(
                modifier = Modifier.fillMaxHeight(fraction = 0.9f),
                masks = state.masks,
                selectedMask = state.currentMask,
                onClick = {
                    viewModel.changeMask(it)
                    showSheet = false
                }
            )
        }
    }
}

/**
 * The preview passes no handle and no-op callbacks, but it still uses the default view model,
 * which depends on the App component.
 */
@Preview(showBackground = true)
@Composable
fun PhoneInputScreenPreview() {
    AppTheme {
        PhoneInputScreen(
            savedStateHandle = null,
            onNextClick = { _, _, _ -> },
            onBackClick = {}
        )
    }
}
