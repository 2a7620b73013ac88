/*
 * Wires the four authorization screens into one NavHost whose start is the method choice or the
 * phone input, depending on isAuthMethodStart. Phone input passes the number, temporary token and
 * resend delay into the SMS route. SMS verification then opens registration or ends the flow
 * through onClose, and registration always ends it. Leaving from whichever screen is the start
 * records a CLOSE_AUTH button event before onClose runs.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.mirevia.sushimarket.presentation.screens.authorization.authMethod.AuthMethodScreen
import com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.PhoneInputScreen
import com.mirevia.sushimarket.presentation.screens.authorization.profileSetup.ProfileSetupScreen
import com.mirevia.sushimarket.presentation.screens.authorization.smsVerification.SmsVerificationScreen
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton
import com.mirevia.sushimarket.utils.analytics.events.ButtonAnalyticsEvent

@Composable
fun AuthNavigationGraph(
    navController: NavHostController,
    isAuthMethodStart: Boolean,
    onClose: () -> Unit = {}
) {
    NavHost(
        navController = navController,
        startDestination = if (isAuthMethodStart) {
            AuthDestinations.AUTH_METHOD
        } else {
            AuthDestinations.PHONE_INPUT
        }
    ) {

        composable(
            route = AuthDestinations.AUTH_METHOD
        ) {
            AuthMethodScreen(
                onNextClick = { navController.navigate(AuthDestinations.PHONE_INPUT) },
                onBackClick = {
                    Analytics.trackAnalyticsEvent(ButtonAnalyticsEvent(AnalyticsButton.CLOSE_AUTH))
                    onClose()
                }
            )
        }

        composable(
            route = AuthDestinations.PHONE_INPUT
        ) { backStackEntry ->
            PhoneInputScreen(
                savedStateHandle = backStackEntry.savedStateHandle,
                onNextClick = { phoneNumber, authTokenTemp, reSendAgainSeconds ->
                    navController.navigate(
                        SmsVerificationDestination.route(
                            phoneNumber = phoneNumber,
                            authTokenTemp = authTokenTemp,
                            reSendAgainSeconds = reSendAgainSeconds
                        )
                    )
                },
                onBackClick = {
                    if (isAuthMethodStart) {
                        // Auth method lies below on the back stack here, so back returns to it.
                        navController.popBackStack()
                    } else {
                        // Phone input is the start destination here, so there is nothing to pop
                        // and the whole flow closes instead.
                        Analytics.trackAnalyticsEvent(ButtonAnalyticsEvent(AnalyticsButton.CLOSE_AUTH))
                        onClose()
                    }
                }
            )
        }

        // The template and argument list must use the same keys, or values written by
        // SmsVerificationDestination.route are not read back by smsVerificationArgs.
        composable(
            route = SmsVerificationDestination.ROUTE,
            arguments = SmsVerificationDestination.argumentList
        ) { backStackEntry ->
            with(backStackEntry.smsVerificationArgs) {
                // The back handler stores shouldRetry on the entry below, which is phone input,
                // before popping, because PhoneInputScreen reads its own savedStateHandle once it
                // is shown again.
                SmsVerificationScreen(
                    phoneNumber = phoneNumber,
                    authTokenTemp = authTokenTemp,
                    reSendAgainSeconds = reSendAgainSeconds,
                    onNextClick = { needsRegistration ->
                        if (needsRegistration) {
                            // New users go on to profile setup, and the SMS entry stays on the
                            // back stack beneath it.
                            navController.navigate(AuthDestinations.REGISTRATION)
                        } else {
                            onClose()
                        }
                    },
                    onBackClick = { shouldRetry ->
                        navController.previousBackStackEntry
                            ?.savedStateHandle?.set(
                                key = AuthDestinations.Args.SHOULD_RETRY,
                                value = shouldRetry
                            )
                        navController.popBackStack()
                    }
                )
            }
        }

        composable(
            route = AuthDestinations.REGISTRATION
        ) {
            // Finishing the profile closes the flow. onClose does nothing if the caller passes no
            // handler.
            ProfileSetupScreen(onNextClick = onClose)
        }
    }
}
