/*
 * Commands the presenter sends to the registration screen; the interface-level
 * AddToEndSingleStrategy keeps only the latest call of each method for replay.
 */
package com.mirevia.sushimarket.screens.registration

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RegistrationView : MvpView {

    fun showLoading(show: Boolean)

    fun showError(message: Int)

    fun hideError()

    fun setEnabledRegister(enabled: Boolean)

    fun registrationConfirmation(phoneNumber: String)

}
