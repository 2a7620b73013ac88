/*
 * Supplies the generated AddEditAddressView$$State as the view state for AddEditAddressPresenter.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AddEditAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddEditAddressView$$State`()
}
