/*
 * Stands between MyCardPresenter and its views: each MyCardView call becomes a command object, is
 * queued by the strategy it names, then goes out to every attached view. Commands are queued even
 * when no view is attached, so a view attaching later still receives the last loading, error and
 * empty state.
 */
package com.mirevia.sushimarket.screens.profile.mycard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MyCardView$$State` : MvpViewState<MyCardView>(), MyCardView {
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        // Queuing before the view check is what keeps the call for replay; afterApply runs only
        // when at least one view got it.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ it.showLoading(show) }
        viewCommands.afterApply(command)
    }

    override fun showError(show: Boolean) {
        val command = ShowErrorCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ it.showError(show) }
        viewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach{ it.showEmpty() }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the show argument so the same call can be replayed later through apply.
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

    inner class ShowEmptyCommand : ViewCommand<MyCardView>("showEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardView) {
            view.showEmpty()
        }
    }

}
