/*
 * Implements LoginView. Each method wraps its arguments in a command, lets the queue record it
 * with beforeApply and returns early if no view is attached. Otherwise it calls every attached
 * view and then afterApply. Most commands use AddToEndSingleStrategy, so the queue keeps the
 * latest of each kind and replays it to a view that attaches later. The two navigation commands
 * use SkipStrategy and are lost while no view is attached.
 */
package com.mirevia.sushimarket.screens.login

import com.mirevia.sushimarket.core.schemas.Mask
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {

    /**
     * The command holds the same list reference and replays it as is, so later changes to that
     * list show up on replay.
     */
    override fun setPhoneCodeAdapter(masks: List<Mask>) {
        val cmd = SetPhoneCodeAdapterCommand(masks)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setPhoneCodeAdapter(masks)
        }

        viewCommands.afterApply(cmd)
    }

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
     * showLoginError and hideLoginError have different tags, so both stay in the queue and a
     * reattached view replays them in the order they were last sent. For example, show then hide
     * ends hidden, while show, hide, show ends shown.
     */
    override fun showLoginError(message: Int) {
        val cmd = ShowLoginErrorCommand(message)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showLoginError(message)
        }

        viewCommands.afterApply(cmd)
    }

    override fun hideLoginError() {
        val cmd = HideLoginErrorCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.hideLoginError()
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * Each call replaces the stored timer command, so a reattached view gets only the latest
     * value; after ticks 14, 13 and 12 it gets 12.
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
     * A call made with no view attached is lost, so a view that attaches later never moves to
     * confirmation.
     */
    override fun loginConfirmation(phoneNumber: String) {
        val cmd = LoginConfirmationCommand(phoneNumber)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.loginConfirmation(phoneNumber)
        }

        viewCommands.afterApply(cmd)
    }

    override fun openRegistration(phoneNumber: String) {
        val cmd = OpenRegistrationCommand(phoneNumber)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openRegistration(phoneNumber)
        }

        viewCommands.afterApply(cmd)
    }

    inner class SetPhoneCodeAdapterCommand(val masks: List<Mask>) : ViewCommand<LoginView>("setPhoneCodeAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.setPhoneCodeAdapter(masks)
        }
    }

    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<LoginView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showLoading(show)
        }
    }

    inner class ShowLoginErrorCommand(val message: Int) : ViewCommand<LoginView>("showLoginError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showLoginError(message)
        }
    }

    inner class HideLoginErrorCommand() : ViewCommand<LoginView>("hideLoginError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.hideLoginError()
        }
    }

    inner class ShowTimerCommand(val show: Boolean, val second: Long) : ViewCommand<LoginView>("showTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showTimer(show, second)
        }
    }

    inner class LoginConfirmationCommand(val phoneNumber: String) : ViewCommand<LoginView>("loginConfirmation", SkipStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.loginConfirmation(phoneNumber)
        }
    }

    inner class OpenRegistrationCommand(val phoneNumber: String) : ViewCommand<LoginView>("openRegistration", SkipStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.openRegistration(phoneNumber)
        }
    }
}
