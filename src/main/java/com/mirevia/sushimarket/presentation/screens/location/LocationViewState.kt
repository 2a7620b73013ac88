package com.mirevia.sushimarket.presentation.screens.location

import android.location.Location
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Wraps each setUserLocation call in a command and forwards it to every attached view. Because the
 * command uses SkipStrategy, the queue doesn't keep it.
 */
class `LocationView$$State` : MvpViewState<LocationView>(), LocationView {
    override fun setUserLocation(location: Location?) {
        val command = SetUserLocationCommand(location)
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so the location is dropped.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUserLocation(location)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command form the command queue works with, tagged by method name and strategy.
     */
    inner class SetUserLocationCommand(val location: Location?) :
        ViewCommand<LocationView>("setUserLocation", SkipStrategy::class.java) {
        override fun apply(mvpView: LocationView) {
            mvpView.setUserLocation(location)
        }
    }
}
