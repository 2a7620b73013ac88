/*
 * Records each FeedbackView call made by the presenter as a Moxy command and forwards it to every
 * attached view. Each public method builds its command and registers it through
 * viewCommands.beforeApply. It then returns early if no view is attached; otherwise it calls the
 * same method on each view and finishes with afterApply. Because the command is stored before the
 * attachment check, a view that attaches later still receives it when Moxy replays the stored
 * queue. All eleven commands use AddToEndSingleStrategy, so the queue holds only the latest
 * command of each class.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import android.net.Uri
import com.mirevia.sushimarket.core.schemas.StoreOutput
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * The backticks let the dollar signs stand in a Kotlin class name.
 */
class `FeedbackView$$State` : MvpViewState<FeedbackView>(),
    FeedbackView {

    /**
     * Attachments are passed as a whole list, and a newer setAttach replaces the older one in the
     * queue, so a restored view sees only the last list given.
     */
    override fun setAttach(mediaContent: List<Uri>) {
        val command = SetAttachCommand(mediaContent)
        viewCommands.beforeApply(command)

        // With no view attached, both the loop and afterApply are skipped; the command queued
        // above is what a later view will get.
        if (hasNotView()) return

        for (view in views) {
            view.setAttach(mediaContent)
        }

        // afterApply is reached only when the call actually went out to the attached views, so the
        // strategy sees it after those views have applied it.
        viewCommands.afterApply(command)
    }

    /**
     * This is a separate command class from setAttach, so a restored view gets the last setAttach
     * and the last deleteAttach, in the order they were last called.
     */
    override fun deleteAttach(attachUri: List<Uri>) {
        val command = DeleteAttachCommand(attachUri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.deleteAttach(attachUri)
        }

        viewCommands.afterApply(command)
    }

    override fun showSendSuccessPositive() {
        val command = ShowSendSuccessPositiveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSendSuccessPositive()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Positive and negative success use different command classes, so both can sit in the queue at
     * once and both are replayed on reattach.
     */
    override fun showSendSuccessNegative() {
        val command = ShowSendSuccessNegativeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSendSuccessNegative()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Int) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun hideDialog() {
        val command = HideDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last value survives in the queue: calling true and then false replays just false,
     * so a reattached view does not show a stale spinner.
     */
    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressBar(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showShopsLoading(show: Boolean) {
        val command = ShowShopsLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showShopsLoading(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference it was given and hands it to any later view.
     */
    override fun setShops(shops: List<StoreOutput>) {
        val command = SetShopsCommand(shops)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setShops(shops)
        }

        viewCommands.afterApply(command)
    }

    override fun setSelectedShop(shop: StoreOutput) {
        val command = SetSelectedShopCommand(shop)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSelectedShop(shop)
        }

        viewCommands.afterApply(command)
    }

    override fun hideShopsDialog() {
        val command = HideShopsDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideShopsDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so a replay restores them together, as of the last call.
     */
    override fun changeWayGetting(isPicUp: Boolean, isGoodScore: Boolean) {
        val command = ChangeWayGettingCommand(isPicUp, isGoodScore)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeWayGetting(isPicUp, isGoodScore)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command stores its call's arguments, and apply repeats that call on the given view; the
     * first constructor argument is the command's tag.
     */
    inner class SetAttachCommand internal constructor(val mediaContent: List<Uri>) : ViewCommand<FeedbackView>("setAttach", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.setAttach(mediaContent)
        }
    }

    inner class DeleteAttachCommand internal constructor(val attachUri: List<Uri>) : ViewCommand<FeedbackView>("deleteAttach", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.deleteAttach(attachUri)
        }
    }

    inner class ShowSendSuccessPositiveCommand internal constructor() : ViewCommand<FeedbackView>("showSendSuccessPositive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.showSendSuccessPositive()
        }
    }

    inner class ShowSendSuccessNegativeCommand internal constructor() : ViewCommand<FeedbackView>("showSendSuccessNegative", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.showSendSuccessNegative()
        }
    }

    inner class ShowErrorCommand internal constructor(val error: Int) : ViewCommand<FeedbackView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.showError(error)
        }
    }

    inner class HideDialogCommand internal constructor() : ViewCommand<FeedbackView>("hideDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.hideDialog()
        }
    }

    inner class ShowProgressBarCommand internal constructor(val show: Boolean) : ViewCommand<FeedbackView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.showProgressBar(show)
        }
    }

    inner class ShowShopsLoadingCommand internal constructor(val show: Boolean) : ViewCommand<FeedbackView>("showShopsLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.showShopsLoading(show)
        }
    }

    inner class SetShopsCommand internal constructor(val shops: List<StoreOutput>) : ViewCommand<FeedbackView>("setShops", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.setShops(shops)
        }
    }

    inner class SetSelectedShopCommand internal constructor(val shop: StoreOutput) : ViewCommand<FeedbackView>("setSelectedShop", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.setSelectedShop(shop)
        }
    }

    /**
     * Kept apart from HideDialogCommand, so hiding the shops dialog never evicts a queued
     * hideDialog.
     */
    inner class HideShopsDialogCommand internal constructor() : ViewCommand<FeedbackView>("hideShopsDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.hideShopsDialog()
        }
    }

    inner class ChangeWayGettingCommand internal constructor(val isPicUp: Boolean, val isGoodScore: Boolean) : ViewCommand<FeedbackView>("changeWayGetting", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackView) {
            mvpView.changeWayGetting(isPicUp, isGoodScore)
        }
    }
}
