/*
 * Runs the authorization flow as a Compose screen. It exposes the settings manager's city through
 * LocalCity and hands a navigation controller to AuthNavigationGraph. Whether the graph starts at
 * the auth method step depends on whether the stored country is Russia. Closing the graph opens
 * the cart or menu screen and then finishes this activity.
 */
package com.mirevia.sushimarket.presentation.screens.authorization

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import com.mirevia.sushimarket.presentation.base.BaseComposeActivity
import com.mirevia.sushimarket.presentation.common.compositionLocal.LocalCity
import com.mirevia.sushimarket.presentation.screens.authorization.navigation.AuthNavigationGraph
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen

class AuthorizationActivity : BaseComposeActivity() {

    private var analyticsScreenField: AnalyticsScreen? = null
    override val analyticsScreen: AnalyticsScreen? get() {
        return analyticsScreenField
    }

    @Composable
    override fun ComposeContent() {
        CompositionLocalProvider(LocalCity provides settingsManager.city) {
            val navController = rememberNavController()
            val isVKIDEnabled = isEnabledVKID()
            AuthNavigationGraph(
                navController = navController,
                isAuthMethodStart = isVKIDEnabled,
                onClose = { goToBack() }
            )
        }

    }

    /**
     * A null country gives false here, so isAuthMethodStart is false.
     */
    private fun isEnabledVKID() =
        settingsManager.country?.isRussia() ?: false

    private fun goToBack() {
        // A missing intent or extra counts as false and leads to MenuActivity. Only return_to_cart
        // set to true opens CartActivity.
        val openCartActivity = intent?.getBooleanExtra("return_to_cart", false) ?: false
        val activityClass = if (openCartActivity) CartActivity::class.java else MenuActivity::class.java
        val toMainIntent = Intent(this, activityClass)
        startActivity(toMainIntent)
        // Finishing removes this screen from the back stack, so Back from the opened screen does
        // not return here.
        finish()
    }
}
