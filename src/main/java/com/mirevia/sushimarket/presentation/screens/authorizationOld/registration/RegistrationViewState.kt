/*
 * Stands between the presenter and the attached RegistrationView instances, with the same steps in
 * all five methods. Each call is wrapped in a command holding its argument and recorded with
 * viewCommands.beforeApply. If no view is attached, it returns there, leaving the command queued
 * so MvpViewState can apply it to a view attached later. Otherwise it calls the same method on
 * every attached view and then calls afterApply. Each command is tagged with
 * AddToEndSingleStrategy, so a newer command of the same method replaces the older one. For
 * example, showLoading(true) followed by showLoading(false) leaves only the false command to
 * replay.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.registration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `RegistrationView$$State` : MvpViewState<RegistrationView>(), RegistrationView {
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)

        // Recording comes before the view check, so a call made with no view attached is still
        // kept.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoading(show) }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun setEnabledRegister(enabled: Boolean) {
        val command = SetEnabledRegisterCommand(enabled)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setEnabledRegister(enabled) }

        viewCommands.afterApply(command)
    }

    override fun openConfirmation(phoneNumber: String) {
        val command = OpenConfirmationCommand(phoneNumber)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openConfirmation(phoneNumber) }

        viewCommands.afterApply(command)
    }

    override fun showCaptcha(phoneNumber: String) {
        val command = ShowCaptchaCommand(phoneNumber)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showCaptcha(phoneNumber) }

        viewCommands.afterApply(command)
    }

    /**
     * The name string and strategy class identify the command for the queue, and apply replays the
     * stored argument on a view.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<RegistrationView>("showLoading", AddToEndSingleStrategy::class.java) { override fun apply(mvpView: RegistrationView) { mvpView.showLoading(show) } }
    inner class ShowErrorCommand(val message: String) : ViewCommand<RegistrationView>("showError", AddToEndSingleStrategy::class.java) { override fun apply(mvpView: RegistrationView) { mvpView.showError(message) } }
    inner class SetEnabledRegisterCommand(val enabled: Boolean) : ViewCommand<RegistrationView>("setEnabledRegister", AddToEndSingleStrategy::class.java) { override fun apply(mvpView: RegistrationView) { mvpView.setEnabledRegister(enabled) } }
    inner class OpenConfirmationCommand(val phoneNumber: String) : ViewCommand<RegistrationView>("openConfirmation", AddToEndSingleStrategy::class.java) { override fun apply(mvpView: RegistrationView) { mvpView.openConfirmation(phoneNumber) } }
    inner class ShowCaptchaCommand(val phoneNumber: String) : ViewCommand<RegistrationView>("showCaptcha", AddToEndSingleStrategy::class.java) { override fun apply(mvpView: RegistrationView) { mvpView.showCaptcha(phoneNumber) } }
}
