/*
 * Buffers calls to ProfileEditView so they survive a missing or recreated view. Each method wraps
 * its arguments in a command, passes it to the shared command queue, forwards the call to every
 * attached view, then lets the queue finish with it. AddToEndSingleStrategy commands stay queued
 * and replace an earlier one of the same kind, so a reattached view gets the latest profile,
 * loading flag, success or error. OneExecutionStateStrategy commands are dropped once they have
 * run.
 */
package com.mirevia.sushimarket.presentation.screens.profileEdit

import com.mirevia.sushimarket.core.schemas.Profile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by this exact class name
class `ProfileEditView$$State` : MvpViewState<ProfileEditView>(), ProfileEditView {
    override fun setProfile(profile: Profile?) {
        val command = SetProfileCommand(profile)
        // beforeApply queues the command by its strategy before any view is touched, so it can be
        // replayed even when no view is attached.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here, and the queued command is applied when a view
        // attaches.
        if (hasNotView()) return

        for (view in views) view.setProfile(profile)

        // afterApply lets the strategy act after delivery; under AddToEndSingleStrategy the
        // command stays queued for replay.
        viewCommands.afterApply(command)
    }

    inner class SetProfileCommand(
        val profile: Profile?
    ) : ViewCommand<ProfileEditView>("setProfile", AddToEndSingleStrategy::class.java) {
        /**
         * A replay uses the arguments captured at the original call.
         */
        override fun apply(mvpView: ProfileEditView) { mvpView.setProfile(profile) }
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
    ) : ViewCommand<ProfileEditView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) { mvpView.showLoading(show) }
    }

    override fun showSuccess() {
        val command = ShowSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showSuccess()

        viewCommands.afterApply(command)
    }

    inner class ShowSuccessCommand(
    ) : ViewCommand<ProfileEditView>("showSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) { mvpView.showSuccess() }
    }

    override fun showError(message: String, onRetry: () -> Unit) {
        val command = ShowErrorCommand(message, onRetry)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(message, onRetry)

        viewCommands.afterApply(command)
    }

    /**
     * The retry lambda is kept in the queued command, so a reattached view gets the same retry
     * action as the first one.
     */
    inner class ShowErrorCommand(
        val message: String,
        val onRetry: () -> Unit
    ) : ViewCommand<ProfileEditView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) { mvpView.showError(message, onRetry) }
    }

    override fun showLogoutConfirmDialog() {
        val command = ShowLogoutConfirmDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLogoutConfirmDialog()

        // Under the one-shot strategy afterApply removes the command, so the dialog is not shown
        // again on reattach. If no view was attached, the command stays queued until it has been
        // shown once.
        viewCommands.afterApply(command)
    }

    inner class ShowLogoutConfirmDialogCommand(
    ) : ViewCommand<ProfileEditView>("showLogoutConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) { mvpView.showLogoutConfirmDialog() }
    }

    override fun openAuthScreen() {
        val command = OpenAuthScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.openAuthScreen()

        viewCommands.afterApply(command)
    }

    inner class OpenAuthScreenCommand(
    ) : ViewCommand<ProfileEditView>("openAuthScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileEditView) { mvpView.openAuthScreen() }
    }
}
