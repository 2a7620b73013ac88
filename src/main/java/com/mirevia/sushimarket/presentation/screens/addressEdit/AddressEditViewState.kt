/*
 * Stands between AddressEditPresenter and its views. Each AddressEditView method wraps its
 * arguments in a command object, hands it to the command queue, then forwards the call to every
 * attached view. The queue keeps commands under AddToEndSingleStrategy, so a view that attaches
 * later gets them replayed through each command's apply. Calls made while no view is attached are
 * only queued.
 */
package com.mirevia.sushimarket.presentation.screens.addressEdit

import com.mirevia.sushimarket.core.schemas.AddressOutput
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AddressEditView$$State` : MvpViewState<AddressEditView>(), AddressEditView {
	
	/**
	 * fillAddress(AddressOutput)
	 */
	inner class FillAddressCommand(
		val address: AddressOutput?
	) : ViewCommand<AddressEditView>("fillAddress", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: AddressEditView) { mvpView.fillAddress(address) }
	}
	
	override fun fillAddress(address: AddressOutput?) {
		val command = FillAddressCommand(address)
		viewCommands.beforeApply(command)
		// Returning here still leaves the command queued by beforeApply, so fillAddress reaches
		// the sheet once it attaches.
		if (hasNotView()) {
			return
		}
		// views can hold more than one attached view, and each one gets the same address.
		for (view in views) {
			view.fillAddress(address)
		}
		// This is reached only when at least one view received the call directly.
		viewCommands.afterApply(command)
	}
	
	/**
	 * showLoading(boolean)
	 */
	inner class ShowLoadingCommand(
		val show: Boolean
	) : ViewCommand<AddressEditView>("showLoading", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: AddressEditView) { mvpView.showLoading(show) }
	}
	
	override fun showLoading(show: Boolean) {
		val command = ShowLoadingCommand(show)
		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.showLoading(show)
		}
		viewCommands.afterApply(command)
	}
	
	/**
	 * saveSuccessfully()
	 */
	inner class SaveSuccessfullyCommand : ViewCommand<AddressEditView>("saveSuccessfully", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: AddressEditView) { mvpView.saveSuccessfully() }
	}
	
	override fun saveSuccessfully() {
		val command = SaveSuccessfullyCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.saveSuccessfully()
		}
		viewCommands.afterApply(command)
	}
	
	/**
	 * showError(int)
	 */
	inner class ShowErrorCommand(
		val messageId: Int
	) : ViewCommand<AddressEditView>("showError", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: AddressEditView) { mvpView.showError(messageId) }
	}
	
	override fun showError(messageId: Int) {
		val command = ShowErrorCommand(messageId)
		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.showError(messageId)
		}
		viewCommands.afterApply(command)
	}
	
}
