/*
 * Records each OffersView call made by a presenter so it can be replayed to views that attach
 * later, and also passes the call at once to every view attached now. Each interface method wraps
 * its arguments in a command object and hands that command to the shared command queue. It then
 * calls the same method on each attached view and notifies the queue afterwards. All five commands
 * use Moxy's AddToEndSingleStrategy, so the queue keeps only the latest call of each kind, and the
 * nested command classes' apply methods replay those stored calls.
 */
package com.mirevia.sushimarket.screens.offers;

import com.mirevia.sushimarket.core.schemas.OfferOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OffersView$$State
        extends MvpViewState<com.mirevia.sushimarket.screens.offers.OffersView>
        implements com.mirevia.sushimarket.screens.offers.OffersView {

    /**
     * Example: with no view attached, setOffers(listA, true, false) followed by setOffers(listB,
     * false, true) leaves only the second command queued, so a view that attaches afterwards
     * receives listB with isDelivery false and the third flag true.
     */
    @Override
    public void setOffers(List<OfferOutput> offers, boolean isDelivery, boolean expendFirst) {
        com.mirevia.sushimarket.screens.offers.OffersView$$State.SetOffersCommand
                setOffersCommand
                = new com.mirevia.sushimarket.screens.offers.OffersView$$State.SetOffersCommand(
                offers,
                isDelivery,
                expendFirst
        );
        // The command is queued before the no-view check, which is what lets a call made while the
        // screen is detached still reach the view once it attaches.
        viewCommands.beforeApply(setOffersCommand);

        // With no attached view the method stops here, and the queued command is its only effect.
        if (hasNotView()) {
            return;
        }

        // Live views get the caller's list reference, and the command holds that same reference,
        // so later changes to the list's contents also show up in any replay.
        for (com.mirevia.sushimarket.screens.offers.OffersView view : views) {
            view.setOffers(offers, isDelivery, expendFirst);
        }

        // Reached only when at least one view received the call; for this strategy it leaves the
        // queue as beforeApply set it.
        viewCommands.afterApply(setOffersCommand);
    }

    /**
     * Holds the arguments of one setOffers call; apply hands them back in the same order to a view
     * that attaches or reattaches.
     */
    public class SetOffersCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.offers.OffersView> {
        public final List<OfferOutput> offers;
        public final boolean isDelivery;
        public final boolean expandFirst;

        SetOffersCommand(List<OfferOutput> offers, boolean isDelivery, boolean expandFirst) {
            // The tag names the method, and the strategy class decides how this command replaces
            // earlier ones of the same kind in the queue.
            super("setOffers", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.offers = offers;
            this.isDelivery = isDelivery;
            this.expandFirst = expandFirst;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.offers.OffersView mvpView) {
            mvpView.setOffers(offers, isDelivery, expandFirst);
        }
    }

    /**
     * Same queue-then-forward steps: if the presenter calls true and then false while no view is
     * attached, only false is kept and replayed.
     */
    @Override
    public void showProgressBar(boolean show) {
        com.mirevia.sushimarket.screens.offers.OffersView$$State.ShowProgressBarCommand
                showProgressBarCommand
                = new com.mirevia.sushimarket.screens.offers.OffersView$$State.ShowProgressBarCommand(
                show
        );
        viewCommands.beforeApply(showProgressBarCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.offers.OffersView view : views) {
            view.showProgressBar(show);
        }

        viewCommands.afterApply(showProgressBarCommand);
    }

    public class ShowProgressBarCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.offers.OffersView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.offers.OffersView mvpView) {
            mvpView.showProgressBar(show);
        }
    }

    /**
     * Only the latest refresh-indicator flag survives in the queue, so a reattached view never
     * sees an outdated true after a later false.
     */
    @Override
    public void showRefreshing(boolean show) {
        com.mirevia.sushimarket.screens.offers.OffersView$$State.ShowRefreshingCommand
                showRefreshingCommand
                = new com.mirevia.sushimarket.screens.offers.OffersView$$State.ShowRefreshingCommand(
                show
        );
        viewCommands.beforeApply(showRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.offers.OffersView view : views) {
            view.showRefreshing(show);
        }

        viewCommands.afterApply(showRefreshingCommand);
    }

    public class ShowRefreshingCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.offers.OffersView> {
        public final boolean show;

        ShowRefreshingCommand(boolean show) {
            super("showRefreshing", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.offers.OffersView mvpView) {
            mvpView.showRefreshing(show);
        }
    }

    /**
     * Empty-state visibility follows the same rule: one stored command, always the most recent
     * value passed.
     */
    @Override
    public void showEmpty(boolean show) {
        com.mirevia.sushimarket.screens.offers.OffersView$$State.ShowEmptyCommand showEmptyCommand
                = new com.mirevia.sushimarket.screens.offers.OffersView$$State.ShowEmptyCommand(
                show
        );
        viewCommands.beforeApply(showEmptyCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.offers.OffersView view : views) {
            view.showEmpty(show);
        }

        viewCommands.afterApply(showEmptyCommand);
    }

    public class ShowEmptyCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.offers.OffersView> {
        public final boolean show;

        ShowEmptyCommand(boolean show) {
            super("showEmpty", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.offers.OffersView mvpView) {
            mvpView.showEmpty(show);
        }
    }

    /**
     * The failure flag is kept the same way, so it stays visible after reattaching until a later
     * call passes false.
     */
    @Override
    public void showFailLoadOffers(boolean show) {
        com.mirevia.sushimarket.screens.offers.OffersView$$State.ShowFailLoadOffersCommand
                showFailLoadOffersCommand
                = new com.mirevia.sushimarket.screens.offers.OffersView$$State.ShowFailLoadOffersCommand(
                show
        );
        viewCommands.beforeApply(showFailLoadOffersCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.offers.OffersView view : views) {
            view.showFailLoadOffers(show);
        }

        viewCommands.afterApply(showFailLoadOffersCommand);
    }

    public class ShowFailLoadOffersCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.offers.OffersView> {
        public final boolean show;

        ShowFailLoadOffersCommand(boolean show) {
            super("showFailLoadOffers", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.offers.OffersView mvpView) {
            mvpView.showFailLoadOffers(show);
        }
    }
}
