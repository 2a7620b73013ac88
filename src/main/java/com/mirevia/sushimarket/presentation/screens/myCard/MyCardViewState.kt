/*
 * Implements MyCardView as a Moxy view state. Each call wraps its arguments in a command, lets
 * that command's strategy update the saved queue, passes the call to every attached view, then
 * runs the strategy's after step. Commands kept in the queue are replayed through their apply
 * methods to views attached later. As a result, a recreated screen gets back the last loading
 * flag, error flag, card list and edit mode.
 */
package com.mirevia.sushimarket.presentation.screens.myCard

import com.mirevia.sushimarket.core.schemas.CardOutput
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MyCardView$$State` : MvpViewState<MyCardView>(), MyCardView {
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        // The strategy updates the queue before the view check, so a command that its strategy
        // keeps is saved even when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached, only the queue changes and afterApply is skipped.
        if (hasNotView()) return
        views.forEach { it.showLoading(show) }
        viewCommands.afterApply(command)
    }

    override fun showError(show: Boolean) {
        val command = ShowErrorCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(show) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbarError(messageId: Int) {
        val command = ShowSnackbarErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbarError(messageId) }
        viewCommands.afterApply(command)
    }

    override fun showUserCards(cardList: List<CardOutput>) {
        val command = ShowUserCardsCommand(cardList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUserCards(cardList) }
        viewCommands.afterApply(command)
    }

    override fun changeEditMode(editMode: Boolean) {
        val command = ChangeEditModeCommand(editMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.changeEditMode(editMode) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes an earlier command of the same class before adding this one,
     * so only the last loading flag is replayed.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<MyCardView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardView) {
            view.showLoading(show)
        }
    }

    inner class ShowErrorCommand(val show: Boolean) : ViewCommand<MyCardView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardView) {
            view.showError(show)
        }
    }

    /**
     * SkipStrategy never adds this command to the queue, so the snackbar reaches only views
     * attached at the moment of the call.
     */
    inner class ShowSnackbarErrorCommand(val messageId: Int) : ViewCommand<MyCardView>("showSnackbarError", SkipStrategy::class.java) {
        override fun apply(view: MyCardView) {
            view.showSnackbarError(messageId)
        }
    }

    inner class ShowUserCardsCommand(val cardList: List<CardOutput>) : ViewCommand<MyCardView>("showUserCards", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardView) {
            view.showUserCards(cardList)
        }
    }

    inner class ChangeEditModeCommand(val editMode: Boolean) : ViewCommand<MyCardView>("changeEditMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardView) {
            view.changeEditMode(editMode)
        }
    }
}
