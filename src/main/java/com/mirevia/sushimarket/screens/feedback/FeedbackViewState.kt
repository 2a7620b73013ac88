/*
 * Implements FeedbackView by turning each call into a command object, passing it to Moxy's
 * view-command queue, and then, if any views are attached, calling the same method on each of
 * them. Every method keeps one order: build the command, register it with beforeApply, return
 * early when hasNotView() is true, deliver to the views, then call afterApply. A view that
 * attaches later is brought up to date by the queue calling each stored command's apply, which
 * repeats the original call with the saved arguments. Every command uses AddToEndSingleStrategy,
 * as the interface annotation declares.
 */
package com.mirevia.sushimarket.screens.feedback

import com.mirevia.sushimarket.core.schemas.StoreOutput
import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `FeedbackView$$State` : MvpViewState<FeedbackView>(), FeedbackView {

    /**
     * Holds the file list by reference, and apply replays setAttach with exactly the list captured
     * when the presenter made the call.
     */
    inner class SetAttachCommand(val mediaContent: List<File>) :
        ViewCommand<FeedbackView>("setAttach", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.setAttach(mediaContent)
        }
    }

    override fun setAttach(mediaContent: List<File>) {
        val command = SetAttachCommand(mediaContent)
        // Queuing comes before the view check so that a call made while no view is attached is not
        // lost; it reaches the next attached view through apply.
        viewCommands.beforeApply(command)
        // With no views attached, the call ends here and only the queued command remains.
        if (hasNotView()) {
            return
        }
        // views may hold more than one attached view, and each gets the call directly rather than
        // through the command's apply.
        views.forEach { view ->
            view.setAttach(mediaContent)
        }
        // Runs only after delivery, so calls made while detached never reach the strategy's
        // afterApply step.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same flow as setAttach, and the argument is a list of files rather than a single
     * file.
     */
    inner class DeleteAttachCommand(val attachFile: List<File>) :
        ViewCommand<FeedbackView>("deleteAttach", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.deleteAttach(attachFile)
        }
    }

    override fun deleteAttach(attachFile: List<File>) {
        val command = DeleteAttachCommand(attachFile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.deleteAttach(attachFile)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so every queued instance replays identically.
     */
    inner class ShowSendSuccessPositiveCommand :
        ViewCommand<FeedbackView>("showSendSuccessPositive", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.showSendSuccessPositive()
        }
    }

    override fun showSendSuccessPositive() {
        val command = ShowSendSuccessPositiveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showSendSuccessPositive()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The negative counterpart also has no arguments, and apply simply repeats the call.
     */
    inner class ShowSendSuccessNegativeCommand :
        ViewCommand<FeedbackView>("showSendSuccessNegative", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.showSendSuccessNegative()
        }
    }

    override fun showSendSuccessNegative() {
        val command = ShowSendSuccessNegativeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showSendSuccessNegative()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both showError overloads pass the tag "showError" but use different command classes: this
     * one stores the Int argument, and ShowErrorMessageCommand stores the String.
     */
    inner class ShowErrorCommand(val error: Int) :
        ViewCommand<FeedbackView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.showError(error)
        }
    }

    override fun showError(error: Int) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because message is typed String, apply resolves to the String overload of showError.
     */
    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<FeedbackView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class HideDialogCommand :
        ViewCommand<FeedbackView>("hideDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.hideDialog()
        }
    }

    override fun hideDialog() {
        val command = HideDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.hideDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The flag itself is stored, so a view attached later is told whether the bar should be
     * visible, not only that it changed.
     */
    inner class ShowProgressBarCommand(val show: Boolean) :
        ViewCommand<FeedbackView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.showProgressBar(show)
        }
    }

    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showProgressBar(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the flag in the same way as ShowProgressBarCommand, but for the shop list's loading
     * indicator.
     */
    inner class ShowShopsLoadingCommand(val show: Boolean) :
        ViewCommand<FeedbackView>("showShopsLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.showShopsLoading(show)
        }
    }

    override fun showShopsLoading(show: Boolean) {
        val command = ShowShopsLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showShopsLoading(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The list is captured as passed; if a mutable list stands behind it, a replay shows its
     * contents at replay time.
     */
    inner class SetShopsCommand(val shops: List<StoreOutput>) :
        ViewCommand<FeedbackView>("setShops", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.setShops(shops)
        }
    }

    override fun setShops(shops: List<StoreOutput>) {
        val command = SetShopsCommand(shops)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setShops(shops)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the chosen StoreOutput so that a replay re-marks the same shop.
     */
    inner class SetSelectedShopCommand(val shop: StoreOutput) :
        ViewCommand<FeedbackView>("setSelectedShop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.setSelectedShop(shop)
        }
    }

    override fun setSelectedShop(shop: StoreOutput) {
        val command = SetSelectedShopCommand(shop)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setSelectedShop(shop)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, and a replay repeats the hide.
     */
    inner class HideShopsDialogCommand :
        ViewCommand<FeedbackView>("hideShopsDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.hideShopsDialog()
        }
    }

    override fun hideShopsDialog() {
        val command = HideShopsDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.hideShopsDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so a replay always restores the pair that was sent
     * together.
     */
    inner class ChangeWayGettingCommand(val isPicUp: Boolean, val isGoodScore: Boolean) :
        ViewCommand<FeedbackView>("changeWayGetting", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.changeWayGetting(isPicUp, isGoodScore)
        }
    }

    /**
     * Uses the same queue-then-deliver order as every other method in this class.
     */
    override fun changeWayGetting(isPicUp: Boolean, isGoodScore: Boolean) {
        val command = ChangeWayGettingCommand(isPicUp, isGoodScore)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.changeWayGetting(isPicUp, isGoodScore)
        }
        viewCommands.afterApply(command)
    }
}
