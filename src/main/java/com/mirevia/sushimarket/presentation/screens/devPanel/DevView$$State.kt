package com.mirevia.sushimarket.presentation.screens.devPanel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DevView$$State`: MvpViewState<DevView>(), DevView {

    /**
     * AddToEndSingleStrategy keeps only the latest command of each name and replays it to a view
     * that attaches later.
     */
    inner class InitChangeLocalHostCommand(val isChecked: Boolean, val host: String) :
        ViewCommand<DevView>("initChangeLocalHost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DevView) {
            view.initChangeLocalHost(isChecked, host)
        }
    }

    override fun initChangeLocalHost(isChecked: Boolean, host: String) {
        val command = InitChangeLocalHostCommand(isChecked, host)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in this.views) {
            view.initChangeLocalHost(isChecked, host)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The success toast is replayed on reattach, for example after rotation, until a newer
     * saveSuccess replaces it.
     */
    inner class SaveSuccessCommand : ViewCommand<DevView>("saveSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DevView) {
            view.saveSuccess()
        }
    }

    override fun saveSuccess() {
        val command = SaveSuccessCommand()
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in this.views) {
            view.saveSuccess()
        }

        this.viewCommands.afterApply(command)
    }

}
