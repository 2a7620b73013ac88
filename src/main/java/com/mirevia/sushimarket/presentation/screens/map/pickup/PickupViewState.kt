package com.mirevia.sushimarket.presentation.screens.map.pickup

import com.mirevia.sushimarket.core.schemas.Store
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Moxy resolves the view state of a view by this class name
class `PickupView$$State` : MvpViewState<PickupView>(), PickupView {

    inner class ShowStoresCommand(val stores: List<Store>) :
        ViewCommand<PickupView>("showStores", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PickupView) {
            mvpView.showStores(stores)
        }
    }

    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<PickupView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PickupView) {
            mvpView.showLoading(show)
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<PickupView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PickupView) {
            mvpView.showError(message)
        }
    }

    inner class ShowStoreCommand(val store: Store) :
        ViewCommand<PickupView>("showStore", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PickupView) {
            mvpView.showStore(store)
        }
    }

    inner class CloseCommand :
        ViewCommand<PickupView>("close", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PickupView) {
            mvpView.close()
        }
    }

    inner class GoToCartCommand :
        ViewCommand<PickupView>("goToCart", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PickupView) {
            mvpView.goToCart()
        }
    }

    override fun showStores(stores: List<Store>) {
        val cmd = ShowStoresCommand(stores)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showStores(stores)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showLoading(show: Boolean) {
        val cmd = ShowLoadingCommand(show)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showError(message: String) {
        val cmd = ShowErrorCommand(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showStore(store: Store) {
        val cmd = ShowStoreCommand(store)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showStore(store)
        }
        viewCommands.afterApply(cmd)
    }

    override fun close() {
        val cmd = CloseCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(cmd)
    }

    override fun goToCart() {
        val cmd = GoToCartCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.goToCart()
        }
        viewCommands.afterApply(cmd)
    }
}
