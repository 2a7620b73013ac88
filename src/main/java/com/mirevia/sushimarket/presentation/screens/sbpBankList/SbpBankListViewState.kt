/*
 * Moxy command buffer for SbpBankListView. Every call becomes a tagged command that is queued,
 * forwarded to each attached view and kept for replay, so a bank list loaded while the sheet is
 * detached still appears on reattach.
 */
package com.mirevia.sushimarket.presentation.screens.sbpBankList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import tech.telvimex.sbp.model.BankDictionary

open class `SbpBankListView$$State`: MvpViewState<SbpBankListView>(), SbpBankListView  {

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is skipped until a view
        // attaches.
        if (hasNotView()) return
        views.forEach {
            it.showLoading(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(messageId: Int) {
        val command = ShowErrorCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the banks list reference, and a later showBankList replaces it in the
     * queue.
     */
    override fun showBankList(banks: List<BankDictionary>) {
        val command = ShowBankListCommand(banks)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showBankList(banks)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showLoading" lets AddToEndSingleStrategy replace an earlier loading command with
     * this one.
     */
    inner class ShowLoadingCommand(val show: Boolean): ViewCommand<SbpBankListView>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SbpBankListView) {
            view.showLoading(show)
        }
    }

    inner class ShowErrorCommand(val messageId: Int): ViewCommand<SbpBankListView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SbpBankListView) {
            view.showError(messageId)
        }
    }

    inner class ShowBankListCommand(val banks: List<BankDictionary>): ViewCommand<SbpBankListView>(
        "showBankList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SbpBankListView) {
            view.showBankList(banks)
        }
    }
}
