/*
 * Acts as the view-state proxy the presenter talks to. Each view method wraps its arguments in a
 * command, hands it to the command queue, then forwards the call to every attached view. The
 * strategy named in each command decides what the queue keeps for views that attach later.
 * Progress keeps only its latest value, showPromo replaces everything queued, and errors, share
 * and copy are not replayed.
 */
package com.mirevia.sushimarket.presentation.screens.inviteFriend;

import com.mirevia.sushimarket.core.schemas.GiftOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class InviteFriendView$$State extends MvpViewState<InviteFriendView> implements InviteFriendView {
    @Override
    public void showProgressBar(boolean show) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(show);
        // beforeApply runs even when no view is attached, so a progress state queued now still
        // reaches a view that attaches later. With no view, the method returns before forwarding
        // anything.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showProgressBar(show);
        }

        // afterApply lets the command's strategy adjust the queue once the call has reached the
        // views.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(int errorMessage) {
        ShowErrorCommand command = new ShowErrorCommand(errorMessage);
        // Under SkipStrategy the command is not kept, so an error raised while no view is attached
        // is lost rather than shown later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showError(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String errorMessage) {
        // Works like the int overload but carries a message string from the server. Both error
        // commands share the tag "showError", but neither is queued.
        ShowError1Command command = new ShowError1Command(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showError(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPromo(String promocode, GiftOutput gift) {
        ShowPromoCommand command = new ShowPromoCommand(promocode, gift);
        // Under SingleStateStrategy, earlier queued commands such as the progress state are
        // dropped. A view that attaches later receives only this promo and whatever is queued
        // after it.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.showPromo(promocode, gift);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void sharePromocode(String promocode, String iosLink, String androidLink) {
        SharePromocodeCommand command = new SharePromocodeCommand(promocode, iosLink, androidLink);
        // A one-off action that is skipped for views attaching later, so a share sheet is never
        // opened again on reattach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.sharePromocode(promocode, iosLink, androidLink);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void copyPromocode(String promocode) {
        CopyPromocodeCommand command = new CopyPromocodeCommand(promocode);
        // Copying is likewise one-off and is not replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (InviteFriendView view : views) {
            view.copyPromocode(promocode);
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressBarCommand extends ViewCommand<InviteFriendView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            // AddToEndSingleStrategy removes any earlier command tagged "showProgressBar" before
            // adding this one. The queue therefore holds at most one progress state, the latest.
            super("showProgressBar", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(InviteFriendView mvpView) {
            mvpView.showProgressBar(show);
        }
    }

    public class ShowErrorCommand extends ViewCommand<InviteFriendView> {
        public final int errorMessage;

        ShowErrorCommand(int errorMessage) {
            super("showError", SkipStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(InviteFriendView mvpView) {
            mvpView.showError(errorMessage);
        }
    }

    public class ShowError1Command extends ViewCommand<InviteFriendView> {
        public final String errorMessage;

        ShowError1Command(String errorMessage) {
            super("showError", SkipStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(InviteFriendView mvpView) {
            mvpView.showError(errorMessage);
        }
    }

    public class ShowPromoCommand extends ViewCommand<InviteFriendView> {

        public final String promocode;
        public final GiftOutput gift;

        ShowPromoCommand(String promocode, GiftOutput gift) {
            // This strategy clears the whole queue when the command arrives, so the promo becomes
            // the only state kept.
            super("showPromo", SingleStateStrategy.class);
            this.promocode = promocode;
            this.gift = gift;
        }

        @Override
        public void apply(InviteFriendView mvpView) {
            mvpView.showPromo(promocode, gift);
        }
    }

    public class SharePromocodeCommand extends ViewCommand<InviteFriendView> {
        public final String promocode;
        public final String iosLink;
        public final String androidLink;

        SharePromocodeCommand(String promocode, String iosLink, String androidLink) {
            // Uses the same skip strategy as the error commands, so the links are passed once and
            // never stored for later views.
            super("sharePromocode", SkipStrategy.class);
            this.promocode = promocode;
            this.iosLink = iosLink;
            this.androidLink = androidLink;
        }

        @Override
        public void apply(InviteFriendView mvpView) {
            mvpView.sharePromocode(promocode, iosLink, androidLink);
        }
    }

    public class CopyPromocodeCommand extends ViewCommand<InviteFriendView> {
        public final String promocode;

        CopyPromocodeCommand(String promocode) {
            super("copyPromocode", SkipStrategy.class);
            this.promocode = promocode;
        }

        @Override
        public void apply(InviteFriendView mvpView) {
            mvpView.copyPromocode(promocode);
        }
    }
}
