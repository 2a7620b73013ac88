/*
 * Moxy view state for the developer screen. Each call builds a command and records it in the queue
 * according to its strategy. It then forwards the call to the attached views, if there are any.
 */
package com.mirevia.sushimarket.presentation.screens.devPanel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DevView$$State`: MvpViewState<DevView>(), DevView {

    /**
     * AddToEndSingleStrategy keeps only the latest host state and replaces any earlier one, so a
     * recreated activity is restored with the most recent values.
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

        // With no view attached, the command stays queued and is replayed on the next attach
        // instead of being delivered now.
        if (this.hasNotView()) return

        for (view in this.views) {
            view.initChangeLocalHost(isChecked, host)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The success toast is shown once; if no view is attached it is delivered to the next
     * view that attaches and then dropped.
     */
    inner class SaveSuccessCommand : ViewCommand<DevView>("saveSuccess", OneExecutionStateStrategy::class.java) {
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
