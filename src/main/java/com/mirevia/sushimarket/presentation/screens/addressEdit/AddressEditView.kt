/*
 * Declares the calls the presenter makes on the sheet. Under the class-level strategy, Moxy keeps
 * only the latest call of each method to replay to a reattached view.
 */
package com.mirevia.sushimarket.presentation.screens.addressEdit

import com.mirevia.sushimarket.core.schemas.AddressOutput
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AddressEditView : MvpView {

    fun fillAddress(address: AddressOutput?)

    fun showLoading(show: Boolean)

    fun saveSuccessfully()

    fun showError(messageId: Int)
}
