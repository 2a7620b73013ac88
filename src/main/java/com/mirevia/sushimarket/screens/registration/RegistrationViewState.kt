/*
 * Stands between the presenter and the attached RegistrationView instances. Each method wraps its
 * arguments in a command and passes it to viewCommands.beforeApply. If any view is attached, it
 * then calls the same method on every view before afterApply. Because every command uses
 * AddToEndSingleStrategy, the queue holds at most one command per method name. Moxy replays that
 * queue to a view that attaches later, such as a recreated activity.
 */
package com.mirevia.sushimarket.screens.registration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `RegistrationView$$State` : MvpViewState<RegistrationView>(), RegistrationView {
	override fun showLoading(show: Boolean) {
		val command = ShowLoadingCommand(show)
		viewCommands.beforeApply(command)

		// With no view attached, the command is still queued by beforeApply, so it reaches the
		// view on its next attach instead of being lost.
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showLoading(show)
		}
		viewCommands.afterApply(command)
	}

	override fun showError(message: Int) {
		val command = ShowErrorCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showError(message)
		}
		viewCommands.afterApply(command)
	}

	override fun hideError() {
		val command = HideErrorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.hideError()
		}
		viewCommands.afterApply(command)
	}

	override fun setEnabledRegister(enabled: Boolean) {
		val command = SetEnabledRegisterCommand(enabled)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setEnabledRegister(enabled)
		}
		viewCommands.afterApply(command)
	}

	override fun registrationConfirmation(phoneNumber: String) {
		val command = RegistrationConfirmationCommand(phoneNumber)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.registrationConfirmation(phoneNumber)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The tag string is the method name, so a new showLoading(false) replaces a queued
	 * showLoading(true), leaving only the latest state.
	 */
	inner class ShowLoadingCommand constructor(val show: Boolean) :
			ViewCommand<RegistrationView>("showLoading", AddToEndSingleStrategy::class.java) {
		override fun apply(view: RegistrationView) {
			view.showLoading(show)
		}
	}

	inner class ShowErrorCommand constructor(val message: Int) :
			ViewCommand<RegistrationView>("showError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: RegistrationView) {
			view.showError(message)
		}
	}

	inner class HideErrorCommand constructor() :
			ViewCommand<RegistrationView>("hideError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: RegistrationView) {
			view.hideError()
		}
	}

	inner class SetEnabledRegisterCommand constructor(val enabled: Boolean) :
			ViewCommand<RegistrationView>("setEnabledRegister", AddToEndSingleStrategy::class.java) {
		override fun apply(view: RegistrationView) {
			view.setEnabledRegister(enabled)
		}
	}

	/**
	 * Replayed on reattach like the others, so a recreated screen still starts
	 * ConfirmationActivity if this command is still queued.
	 */
	inner class RegistrationConfirmationCommand constructor(val phoneNumber: String) :
			ViewCommand<RegistrationView>("registrationConfirmation", AddToEndSingleStrategy::class.java) {
		override fun apply(view: RegistrationView) {
			view.registrationConfirmation(phoneNumber)
		}
	}
}
