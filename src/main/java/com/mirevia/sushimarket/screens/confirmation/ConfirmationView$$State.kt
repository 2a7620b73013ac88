/*
 * Implements ConfirmationView so a caller can use it like the screen itself. Each method wraps its
 * arguments in a command and lets the command queue record it through beforeApply, according to
 * the command's strategy. It then forwards the call to every attached view and reports it with
 * afterApply. With no view attached, the method returns right after beforeApply, so only commands
 * the strategy kept in the queue reach a view that attaches later. The command classes at the end
 * hold the arguments and replay the call on a given view; their tag and strategy decide what is
 * kept.
 */
package com.mirevia.sushimarket.screens.confirmation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ConfirmationView$$State` : MvpViewState<ConfirmationView>(), ConfirmationView {

    /**
     * SkipStrategy does not keep the command, so a call made while no view is attached is lost and
     * a view that attaches later never sees it.
     */
    override fun showLoading(show: Boolean) {
        val cmd = ShowLoadingCommand(show)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showLoading(show)
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * The only AddToEndSingleStrategy command here. The queue keeps just the latest
     * showDescription, so a reattached view gets the last value sent; for example, a true sent
     * after a false replaces it.
     */
    override fun showDescription(isConfirmedByCall: Boolean) {
        val cmd = ShowDescriptionCommand(isConfirmedByCall)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showDescription(isConfirmedByCall)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showConfirmationError(message: Int) {
        val cmd = ShowConfirmationErrorCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showConfirmationError(message)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showSetDeviceError(message: Int) {
        val cmd = ShowSetDeviceErrorCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showSetDeviceError(message)
        }

        viewCommands.afterApply(cmd)
    }

    override fun hideConfirmationError() {
        val cmd = HideConfirmationErrorCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.hideConfirmationError()
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * OneExecutionStateStrategy keeps the command while no view is attached and drops it once it
     * has run, so finishing happens once even if the view is recreated.
     */
    override fun finishRegistration() {
        val cmd = FinishRegistrationCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.finishRegistration()
        }

        viewCommands.afterApply(cmd)
    }

    override fun finishLogin() {
        val cmd = FinishLoginCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.finishLogin()
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * Skipped while no view is attached, so a view that attaches later shows no countdown until
     * the next showTimer call.
     */
    override fun showTimer(show: Boolean, second: Long) {
        val cmd = ShowTimerCommand(show, second)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showTimer(show, second)
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * The tag names the method, and strategies use it to find earlier commands of the same kind.
     * The constructor values are fixed at call time and replayed unchanged.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<ConfirmationView>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.showLoading(show)
        }
    }

    inner class ShowDescriptionCommand(val isConfirmedByCall: Boolean) : ViewCommand<ConfirmationView>("showDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.showDescription(isConfirmedByCall)
        }
    }

    inner class ShowConfirmationErrorCommand(val message: Int) : ViewCommand<ConfirmationView>("showConfirmationError", SkipStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.showConfirmationError(message)
        }
    }

    inner class ShowSetDeviceErrorCommand(val message: Int) : ViewCommand<ConfirmationView>("showSetDeviceError", SkipStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.showSetDeviceError(message)
        }
    }

    inner class HideConfirmationErrorCommand() : ViewCommand<ConfirmationView>("hideConfirmationError", SkipStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.hideConfirmationError()
        }
    }

    inner class FinishRegistrationCommand() : ViewCommand<ConfirmationView>("finishRegistration", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.finishRegistration()
        }
    }

    inner class FinishLoginCommand() : ViewCommand<ConfirmationView>("finishLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.finishLogin()
        }
    }

    inner class ShowTimerCommand(val show: Boolean, val second: Long) : ViewCommand<ConfirmationView>("showTimer", SkipStrategy::class.java) {
        override fun apply(view: ConfirmationView) {
            view.showTimer(show, second)
        }
    }
}
