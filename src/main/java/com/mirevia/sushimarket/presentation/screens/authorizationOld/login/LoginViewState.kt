/*
 * Implements LoginView as a Moxy view state. Each method wraps its arguments in a command and
 * hands it to the command queue. It then forwards the call to every attached view and notifies the
 * queue again. The inner command classes carry the arguments and a strategy, so the queue can
 * replay them onto a view that attaches later. Only showSnackbarError and openConfirmation use
 * SkipStrategy. The others use AddToEndSingleStrategy, matching the annotations on LoginView.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import com.mirevia.sushimarket.core.schemas.Mask
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {
    override fun setPhoneCodeAdapter(masks: List<Mask>) {
        val command = SetPhoneCodeAdapterCommand(masks)
        // The command's strategy updates the queue before any view sees the call. AddToEndSingle
        // drops an earlier command with the same tag and appends this one, while Skip stores
        // nothing.
        viewCommands.beforeApply(command)
        // With no view attached, the call stops here. An AddToEndSingle command stays queued for
        // the next view that attaches, whereas a Skip command is lost.
        if (hasNotView()) return
        views.forEach { it.setPhoneCodeAdapter(masks) }
        // Runs only after every attached view has received the call, so the strategy can adjust
        // the queue once the command has been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the masks so the queue can re-run setPhoneCodeAdapter on a later view. The tag
     * "setPhoneCodeAdapter" is what AddToEndSingle matches to replace an earlier command.
     */
    inner class SetPhoneCodeAdapterCommand(val masks: List<Mask>) :
        ViewCommand<LoginView>("setPhoneCodeAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.setPhoneCodeAdapter(masks)
        }
    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoading(show) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<LoginView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showLoading(show)
        }
    }

    override fun showSnackbarError(message: String) {
        val command = ShowSnackbarErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbarError(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarErrorCommand(val message: String) :
        ViewCommand<LoginView>("showSnackbarError", SkipStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showSnackbarError(message)
        }
    }

    override fun showTimer(show: Boolean, second: Long) {
        val command = ShowTimerCommand(show, second)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTimer(show, second) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest pair survives in the queue. For example, showTimer(true, 30) followed by
     * showTimer(true, 29) leaves just the 29 command to replay.
     */
    inner class ShowTimerCommand(val show: Boolean, val second: Long) :
        ViewCommand<LoginView>("showTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showTimer(show, second)
        }
    }

    override fun openConfirmation(phoneNumber: String) {
        val command = OpenConfirmationCommand(phoneNumber)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openConfirmation(phoneNumber) }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped as well, so a recreated view does not open the confirmation screen a second time.
     */
    inner class OpenConfirmationCommand(val phoneNumber: String) :
        ViewCommand<LoginView>("openConfirmation", SkipStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.openConfirmation(phoneNumber)
        }
    }

    override fun openRegistration(phoneNumber: String) {
        val command = OpenRegistrationCommand(phoneNumber)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openRegistration(phoneNumber) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike openConfirmation, this command stays queued, so a view attached after the call runs
     * openRegistration again.
     */
    inner class OpenRegistrationCommand(val phoneNumber: String) :
        ViewCommand<LoginView>("openRegistration", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.openRegistration(phoneNumber)
        }
    }

    override fun goToMenu() {
        val command = GoToMenuCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.goToMenu() }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so each call carries the same tag and the queue holds at most one of
     * these.
     */
    inner class GoToMenuCommand() :
        ViewCommand<LoginView>("goToMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.goToMenu()
        }
    }

    override fun showCaptcha(phoneNumber: String) {
        val command = ShowCaptchaCommand(phoneNumber)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCaptcha(phoneNumber) }
        viewCommands.afterApply(command)
    }

    inner class ShowCaptchaCommand(val phoneNumber: String) :
        ViewCommand<LoginView>("showCaptcha", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showCaptcha(phoneNumber)
        }
    }
}
