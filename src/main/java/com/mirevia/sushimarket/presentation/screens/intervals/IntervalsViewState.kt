/*
 * Records each view call as a command and forwards it to the attached views. beforeApply stores
 * the command according to its strategy. If no view is attached, the method returns early, leaving
 * the command queued to be applied on attach. Otherwise it calls every view and then afterApply.
 */
package com.mirevia.sushimarket.presentation.screens.intervals

import com.mirevia.sushimarket.core.schemas.IntervalOutput
import com.mirevia.sushimarket.presentation.models.ViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `IntervalsView$$State` : MvpViewState<IntervalsView>(), IntervalsView {

    override fun showDatesState(state: ViewState<List<String>>) {
        val command =
            ShowDatesStateCommand(
                state
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showDatesState(state)
        }
        viewCommands.afterApply(command)
    }

    override fun showIntervalsState(state: ViewState<List<IntervalOutput>>) {
        val command = ShowIntervalsStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showIntervalsState(state)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The command keeps the passed state, so a replay shows exactly that value. The method-name
     * tag lets the strategy replace the previous dates command.
     */
    inner class ShowDatesStateCommand(
        val state: ViewState<List<String>>
    ) : ViewCommand<IntervalsView>(
        "showDatesState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IntervalsView) {
            mvpView.showDatesState(state)
        }
    }


    /**
     * Like ShowDatesStateCommand, but for intervals; its own tag keeps it separate from the dates
     * command in the queue.
     */
    inner class ShowIntervalsStateCommand(
        val state: ViewState<List<IntervalOutput>>
    ) : ViewCommand<IntervalsView>(
        "showIntervalsState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IntervalsView) {
            mvpView.showIntervalsState(state)
        }
    }
}
