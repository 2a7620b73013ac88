/*
 * Sits between MapPresenter and the attached MapViews. Each MapView call is wrapped in a command
 * object, registered with viewCommands, delivered to every attached view, and then reported back.
 * When no view is attached, delivery is skipped but the command stays queued, and Moxy later
 * replays it through the command's apply. The tag strings given to ViewCommand are what
 * AddToEndSingleStrategy compares to drop an older copy of the same call. The provider class in
 * this package constructs this state by name.
 */
package com.mirevia.sushimarket.presentation.screens.map

import com.mirevia.sushimarket.core.schemas.Country
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MapView$$State` : MvpViewState<MapView>(), MapView {

    override fun showBackButton(show: Boolean) {
        val viewCommand = ShowBackButtonCommand(show)
        // beforeApply runs even with no view attached, so the strategy can drop the previous
        // command with the same tag and store this one for later replay.
        viewCommands.beforeApply(viewCommand)

        // hasNotView is true when no view is attached. In that case the call is only queued and
        // afterApply is not reached.
        if (!hasNotView()) {
            for (view in views) {
                view.showBackButton(show)
            }
            // afterApply runs only after all attached views have received the call, so the
            // strategy settles the command once delivery is done.
            viewCommands.afterApply(viewCommand)
        }
    }

    override fun initView(isDelivery: Boolean, isDeliveryTypeToggleVisible: Boolean) {
        val viewCommand = InitViewCommand(isDelivery, isDeliveryTypeToggleVisible)
        viewCommands.beforeApply(viewCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.initView(isDelivery, isDeliveryTypeToggleVisible)
            }
            viewCommands.afterApply(viewCommand)
        }
    }

    override fun switchType(isDelivery: Boolean) {
        val viewCommand = SwitchTypeCommand(isDelivery)
        // Same sequence as above: register, deliver to each attached view, then afterApply. A
        // newer switchType replaces any queued older one.
        viewCommands.beforeApply(viewCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.switchType(isDelivery)
            }
            viewCommands.afterApply(viewCommand)
        }
    }

    override fun showCountries(countries: List<Country>) {
        val viewCommand = ShowCountriesCommand(countries)
        viewCommands.beforeApply(viewCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.showCountries(countries)
            }
            viewCommands.afterApply(viewCommand)
        }
    }

    override fun changeCountry(country: Country) {
        val viewCommand = ChangeCountryCommand(country)
        viewCommands.beforeApply(viewCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.changeCountry(country)
            }
            viewCommands.afterApply(viewCommand)
        }
    }

    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(viewCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.showError(message)
            }
            viewCommands.afterApply(viewCommand)
        }
    }

    override fun close() {
        val viewCommand = CloseCommand()
        viewCommands.beforeApply(viewCommand)

        if (!hasNotView()) {
            for (view in views) {
                view.close()
            }
            viewCommands.afterApply(viewCommand)
        }
    }

     /**
      * The tag equals the method name. Commands with the same tag replace each other under this
      * strategy, so each command class needs its own tag.
      */
     inner class ShowBackButtonCommand(val show: Boolean) : ViewCommand<MapView>("showBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.showBackButton(show)
        }
    }

     inner class InitViewCommand(val isDelivery: Boolean, val isDeliveryTypeToggleVisible: Boolean) : ViewCommand<MapView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.initView(isDelivery, isDeliveryTypeToggleVisible)
        }
    }

     inner class SwitchTypeCommand(val isDelivery: Boolean) : ViewCommand<MapView>("switchType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.switchType(isDelivery)
        }
    }

    inner class ShowCountriesCommand(val countries: List<Country>) : ViewCommand<MapView>("showCountries", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.showCountries(countries)
        }
    }

    /**
     * A later changeCountry replaces this one in the queue, so a view that reattaches sees only
     * the last country chosen.
     */
    inner class ChangeCountryCommand(val country: Country) : ViewCommand<MapView>("changeCountry", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.changeCountry(country)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<MapView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.showError(message)
        }
    }

    /**
     * Close also uses AddToEndSingleStrategy, so it stays queued and is applied again to a view
     * that attaches later.
     */
    inner class CloseCommand: ViewCommand<MapView>("close", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.close()
        }
    }
}
