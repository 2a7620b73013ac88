/*
 * Shows the screen that ends registration and, when its ready button is tapped, opens the next
 * screen and closes itself. Two boolean intent extras pick that screen: "first_run" wins over
 * "return_to_cart", and with neither set the profile screen opens. An analytics event is reported
 * each time the screen is created, before the base setup runs.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.finishRegistration

import android.content.Intent
import android.os.Bundle
import com.mirevia.sushimarket.databinding.ActivityFinishRegistrationBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.yandex.metrica.YandexMetrica

class FinishRegistrationActivity :
    BaseBindingActivity<ActivityFinishRegistrationBinding>(ActivityFinishRegistrationBinding::inflate) {

    override val analyticsScreen: AnalyticsScreen? = null

    private var firstRun: Boolean = false

    // Возвращение в корзину
    private var returnToCart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        YandexMetrica.reportEvent("OpenFinishRegistrationScreen")
        super.onCreate(savedInstanceState)

        // If there is no intent, both flags keep their false defaults and the profile screen is
        // chosen.
        if (intent != null) {
            firstRun = intent.getBooleanExtra("first_run", false)
            returnToCart = intent.getBooleanExtra("return_to_cart", false)
        }

        // The target is fixed once here. For example, with first_run and return_to_cart both true,
        // the menu opens and the cart flag is ignored.
        val nextActivityClass = when {
            firstRun -> MenuActivity::class.java
            returnToCart -> CartActivity::class.java
            else -> ProfileActivity::class.java
        }

        requireBinding().ready.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    nextActivityClass
                )
            )
            // Finishing removes this screen from the back stack, so pressing back on the next
            // screen does not return here.
            finish()
        }
    }
}
