/*
 * Stands between an offers presenter and its attached OffersView screens, recording every view
 * call as a command so it can be replayed. Each method builds a command, passes it to
 * viewCommands.beforeApply so the stored queue is updated under that command's strategy, then, if
 * any view is attached, forwards the call to each one and finishes with afterApply. When no view
 * is attached the early return skips the forwarding, yet the command stays queued, and its apply
 * method delivers the same arguments to a view that attaches later.
 */
package com.mirevia.sushimarket.presentation.screens.offers;

import com.mirevia.sushimarket.core.schemas.OfferOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OffersView$$State extends MvpViewState<OffersView> implements OffersView {

    /**
     * setOffers
     */
    public class SetOffersCommand extends ViewCommand<OffersView> {
        public final List<OfferOutput> offers;

        SetOffersCommand(List<OfferOutput> offers) {
            // Tagged with AddToEndSingleStrategy, which keeps only the newest setOffers command in
            // the queue, so a reattached view receives the latest list rather than every earlier
            // one.
            super("setOffers", AddToEndSingleStrategy.class);
            this.offers = offers;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.setOffers(offers);
        }
    }

    @Override
    public void setOffers(List<OfferOutput> offers) {
        SetOffersCommand command = new SetOffersCommand(offers);
        // Must run before the hasNotView check, otherwise a call made while no screen is attached
        // would be lost instead of queued.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OffersView view : views) {
            view.setOffers(offers);
        }
        viewCommands.afterApply(command);
    }

    /**
     * showOffersLoading
     */
    public class ShowOffersLoadingCommand extends ViewCommand<OffersView> {
        /**
         * show is the flag to replay; the loading, refreshing and empty commands are separate
         * command types with their own tags, so setting one of them does not replace another in
         * the queue.
         */
        public final boolean show;

        ShowOffersLoadingCommand(boolean show) {
            super("showOffersLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.showOffersLoading(show);
        }
    }

    @Override
    public void showOffersLoading(boolean show) {
        ShowOffersLoadingCommand command = new ShowOffersLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OffersView view : views) {
            view.showOffersLoading(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * showOffersRefreshing
     */
    public class ShowOffersRefreshingCommand extends ViewCommand<OffersView> {
        public final boolean show;

        ShowOffersRefreshingCommand(boolean show) {
            super("showOffersRefreshing", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.showOffersRefreshing(show);
        }
    }

    @Override
    public void showOffersRefreshing(boolean show) {
        ShowOffersRefreshingCommand command = new ShowOffersRefreshingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OffersView view : views) {
            view.showOffersRefreshing(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * showOffersEmpty
     */
    public class ShowOffersEmptyCommand extends ViewCommand<OffersView> {
        public final boolean show;

        ShowOffersEmptyCommand(boolean show) {
            super("showOffersEmpty", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.showOffersEmpty(show);
        }
    }

    @Override
    public void showOffersEmpty(boolean show) {
        ShowOffersEmptyCommand command = new ShowOffersEmptyCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OffersView view : views) {
            view.showOffersEmpty(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * showOffersError
     */
    public class ShowOffersErrorCommand extends ViewCommand<OffersView> {
        public final String message;

        ShowOffersErrorCommand(String message) {
            super("showOffersError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.showOffersError(message);
        }
    }

    @Override
    public void showOffersError(String message) {
        // A null message is stored and forwarded unchanged; nothing here checks it.
        ShowOffersErrorCommand command = new ShowOffersErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OffersView view : views) {
            view.showOffersError(message);
        }
        viewCommands.afterApply(command);
    }
}
