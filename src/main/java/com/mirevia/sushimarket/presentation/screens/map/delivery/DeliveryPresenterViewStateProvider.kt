/*
 * Gives Moxy a new `DeliveryView$$State` as the view state for DeliveryPresenter.
 */
package com.mirevia.sushimarket.presentation.screens.map.delivery

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeliveryPresenter$$ViewStateProvider`: ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> = `DeliveryView$$State`()
}
