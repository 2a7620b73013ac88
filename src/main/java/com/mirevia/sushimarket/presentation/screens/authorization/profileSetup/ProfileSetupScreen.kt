/*
 * Shows a one-field name step whose text, continue-button enabled flag and loading look all come
 * from ProfileSetupViewModel state. The screen leaves through onNextClick by three paths. System
 * back and the skip action call it at once, while continue calls onContinue and waits for a
 * NavigateNext side effect. On entry the field takes focus and the keyboard opens.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.profileSetup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.common.events.TrackScreenView
import com.mirevia.sushimarket.presentation.resources.AppTheme
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ButtonAnalyticsEvent

import tech.galdania.designsystem.button.PrimaryButton
import tech.galdania.designsystem.textField.BaseTextField
import tech.galdania.designsystem.theme.colors.SemanticColors
import tech.galdania.designsystem.theme.fonts.SemanticTypography
import tech.galdania.designsystem.topBar.BaseTopBar

@Composable
fun ProfileSetupScreen(
    onNextClick: () -> Unit,
    viewModel: ProfileSetupViewModel = viewModel(
        factory = App.component.viewModelFactory()
    ),
) {
    // State is collected only while the lifecycle is at least started, and reading .value below
    // recomposes those parts on each new state.
    val collectAsState = viewModel.state.collectAsStateWithLifecycle()
    // remember keeps one FocusRequester across recompositions, so the requester asked for focus is
    // the one attached to the field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // System back moves forward like skip instead of popping, but tracks no analytics event.
    BackHandler { onNextClick() }
    TrackScreenView(AnalyticsScreen.PROFILE_SETUP)

    // The constant key runs this once per entry into composition, after the field's focusRequester
    // modifier is attached, so requestFocus has a target. The keyboard call is skipped when there
    // is no controller.
    LaunchedEffect("focus") {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Collection lasts while the screen is composed and is cancelled when the screen leaves.
    LaunchedEffect("side_effects") {
        viewModel.sideEffect.collect {
            when (it) {
                is ProfileSetupSideEffect.NavigateNext -> {
                    onNextClick()
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            BaseTopBar(
                actionText = stringResource(R.string.button_skip),
                onActionClick = {
                    Analytics.trackAnalyticsEvent(
                        ButtonAnalyticsEvent(
                            button = AnalyticsButton.PROFILE_SETUP_SKIP,
                        )
                    )
                    onNextClick()
                }
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxWidth lets the centered alignment take effect, since the column places
            // children at the start.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.registration_title_name_question),
                color = SemanticColors.Text.primary,
                textAlign = TextAlign.Center,
                style = SemanticTypography.Heading.h1
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Each edit goes to updateName, and the field shows the new text only after the view
            // model publishes state.
            BaseTextField(
                modifier = Modifier
                    .focusRequester(
                        focusRequester = focusRequester
                    ),
                value = collectAsState.value.name,
                onValueChange = { viewModel.updateName(it) },
                label = stringResource(R.string.registration_name_label)
            )

            // The weighted spacer fills the leftover height, pinning the button to the bottom.
            // imePadding on the Scaffold keeps the button above the keyboard.
            Spacer(modifier = Modifier.weight(1f))

            // An invalid name disables the button. A click does not navigate; leaving waits for
            // NavigateNext.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = collectAsState.value.nameValid,
                loading = collectAsState.value.loading,
                text = stringResource(R.string.button_continue),
                onClick = {
                    Analytics.trackAnalyticsEvent(
                        ButtonAnalyticsEvent(
                            button = AnalyticsButton.PROFILE_SETUP,
                        )
                    )
                    viewModel.onContinue()
                }
            )
        }
    }
}

@Preview
@Composable
fun ProfileSetupScreenPreview() {
    // The preview uses the default view model from App.component's factory and a no-op callback.
    AppTheme {
        ProfileSetupScreen(
            onNextClick = {},
        )
    }
}
