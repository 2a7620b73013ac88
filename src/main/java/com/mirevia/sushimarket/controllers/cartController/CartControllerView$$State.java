/*
 * Stands between the cart presenter and its views for showCount: each call is recorded as a
 * command and, when views are attached, forwarded to every one of them, so a view attached later
 * can be given the last count.
 */
package com.mirevia.sushimarket.controllers.cartController;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CartControllerView$$State extends MvpViewState<CartControllerView> implements CartControllerView {
    public class ShowCountCommand extends ViewCommand<CartControllerView> {
        public final Integer count;

        ShowCountCommand(Integer count) {
            // AddToEndSingleStrategy makes the command queue keep only the newest showCount,
            // placed at the end.
            super("showCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(CartControllerView mvpView) {
            mvpView.showCount(this.count);
        }
    }


    @Override
    public void showCount(Integer count) {
        ShowCountCommand command = new ShowCountCommand(count);
        // Recorded before the no-view check, so a count sent while no view is attached is still
        // kept for later replay.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CartControllerView view : this.views) {
            view.showCount(count);
        }

        this.viewCommands.afterApply(command);
    }
}
