/*
 * Shows the screen that ends registration. When its ready button is tapped, it opens either the
 * cart or the profile and closes itself. The choice is read once in onCreate from the boolean
 * extra "return_to_cart" of the launching intent.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.finishRegistration

import android.content.Intent
import android.os.Bundle
import com.mirevia.sushimarket.databinding.ActivityFinishRegistrationBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen

class FinishRegistrationActivity :
    BaseBindingActivity<ActivityFinishRegistrationBinding>(
        ActivityFinishRegistrationBinding::inflate
    ) {

    private var returnToCart = false
    override val analyticsScreen: AnalyticsScreen?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            returnToCart = intent.getBooleanExtra("return_to_cart", false)
        }
        // If the extra is true, the button opens CartActivity. If it is false or missing, the
        // default false applies and ProfileActivity opens.
        val nextActivity = if (returnToCart) CartActivity::class.java else ProfileActivity::class.java

        requireBinding().ready.setOnClickListener {
            startActivity(Intent(this@FinishRegistrationActivity, nextActivity))
            // Finishing here removes this screen from the back stack, so Back from the next screen
            // does not return to it.
            finish()
        }
    }
}
