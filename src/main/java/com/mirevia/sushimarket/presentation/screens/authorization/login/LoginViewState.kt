/*
 * Implements LoginView as a buffering proxy that stands between the presenter and its screens.
 * Each call is wrapped in a command holding its arguments and strategy, passed to the command
 * queue, sent to every attached view, and then reported as applied. When no view is attached the
 * call stops after queuing, so a queued command is delivered once a view attaches. Every command
 * uses add-to-end-single except openConfirmation, which uses skip.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.login

import com.mirevia.sushimarket.core.schemas.Mask
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {

    override fun setPhoneCodeAdapter(masks: List<Mask>) {
        val command = SetPhoneCodeAdapterCommand(masks)
        // beforeApply lets the strategy update the queue first. Under add-to-end-single, an
        // earlier setPhoneCodeAdapter command is replaced and this one goes to the end.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is not reached. The queued command waits to be applied
        // to the next view that attaches.
        if (hasNotView()) return

        // Every attached view gets the same masks list.
        for (view in views) view.setPhoneCodeAdapter(masks)

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the masks so that replay passes the same list.
     */
    inner class SetPhoneCodeAdapterCommand(
        val masks: List<Mask>
    ) : ViewCommand<LoginView>("setPhoneCodeAdapter", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when a queued command is replayed to a view that attaches later.
         */
        override fun apply(mvpView: LoginView) {
            mvpView.setPhoneCodeAdapter(masks)
        }
    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoading(show)

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(
        val show: Boolean
    ) : ViewCommand<LoginView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showLoading(show)
        }
    }

    override fun showLoginError(message: String) {
        val command = ShowLoginErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoginError(message)

        viewCommands.afterApply(command)
    }

    inner class ShowLoginErrorCommand(
        val message: String
    ) : ViewCommand<LoginView>("showLoginError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showLoginError(message)
        }
    }

    override fun hideLoginError() {
        val command = HideLoginErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Hiding is a separate command queued after any earlier showLoginError. Replay applies
        // them in call order, so a reattached view ends with the error hidden.
        for (view in views) view.hideLoginError()

        viewCommands.afterApply(command)
    }

    inner class HideLoginErrorCommand :
        ViewCommand<LoginView>("hideLoginError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.hideLoginError()
        }
    }

    override fun showTimer(show: Boolean, second: Long) {
        val command = ShowTimerCommand(show, second)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showTimer(show, second)

        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are stored together. Replay repeats the last call exactly, for example
     * show=true with second=30.
     */
    inner class ShowTimerCommand(
        val show: Boolean,
        val second: Long
    ) : ViewCommand<LoginView>("showTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showTimer(show, second)
        }
    }

    override fun openConfirmation(phoneNumber: String) {
        val command = OpenConfirmationCommand(phoneNumber)
        // Under the skip strategy, the queue does not keep this command. A call made while no view
        // is attached is lost, and a view that attaches later never receives it.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.openConfirmation(phoneNumber)

        viewCommands.afterApply(command)
    }

    inner class OpenConfirmationCommand(
        val phoneNumber: String
    ) : ViewCommand<LoginView>("openConfirmation", SkipStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.openConfirmation(phoneNumber)
        }
    }

    override fun openRegistration(phoneNumber: String) {
        val command = OpenRegistrationCommand(phoneNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.openRegistration(phoneNumber)

        viewCommands.afterApply(command)
    }

    /**
     * Unlike openConfirmation, this command is kept in the queue, so a reattached view opens
     * registration again with the same phone number.
     */
    inner class OpenRegistrationCommand(
        val phoneNumber: String
    ) : ViewCommand<LoginView>("openRegistration", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.openRegistration(phoneNumber)
        }
    }

    override fun showCaptcha(phoneNumber: String) {
        val command = ShowCaptchaCommand(phoneNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showCaptcha(phoneNumber)

        viewCommands.afterApply(command)
    }

    /**
     * The captcha request is kept in the same way, so a recreated screen shows the captcha again
     * for the stored phone number.
     */
    inner class ShowCaptchaCommand(
        val phoneNumber: String
    ) : ViewCommand<LoginView>("showCaptcha", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showCaptcha(phoneNumber)
        }
    }
}
