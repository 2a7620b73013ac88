/*
 * Sits between InviteFriendPresenter and the InviteFriendView instances attached to it. Each view
 * method wraps its arguments in a command object, registers it with the command queue through
 * beforeApply, forwards the call to every attached view, and then calls afterApply. When no view
 * is attached the method returns right after beforeApply, so the command is kept only if its
 * strategy allows and is replayed once a view attaches. The strategies follow the annotations on
 * InviteFriendView: the progress bar keeps only its latest call, showPromo replaces everything
 * queued before it, and error, share and copy are not kept.
 */
package com.mirevia.sushimarket.screens.invitefriend;

import com.mirevia.sushimarket.core.schemas.GiftOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class InviteFriendView$$State extends MvpViewState<com.mirevia.sushimarket.screens.invitefriend.InviteFriendView> implements com.mirevia.sushimarket.screens.invitefriend.InviteFriendView {
    @Override
    public void showProgressBar(boolean show) {
        com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.ShowProgressBarCommand showProgressBarCommand = new com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.ShowProgressBarCommand(show);
        // beforeApply runs before the attached-view check, so the strategy can record or drop the
        // command even when no view is attached.
        viewCommands.beforeApply(showProgressBarCommand);

        // With no view attached, afterApply is skipped; for a SkipStrategy command this means the
        // call is lost.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same call with the same arguments.
        for (com.mirevia.sushimarket.screens.invitefriend.InviteFriendView view : views) {
            view.showProgressBar(show);
        }

        // Runs once, after all views have been called, so the strategy can update the queue after
        // delivery.
        viewCommands.afterApply(showProgressBarCommand);
    }

    @Override
    public void showError(int resId) {
        com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.ShowErrorCommand showErrorCommand = new com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.ShowErrorCommand(resId);
        // Under SkipStrategy, an error raised while no view is attached is dropped and not shown
        // later.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.invitefriend.InviteFriendView view : views) {
            view.showError(resId);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showPromo(String promocode, GiftOutput giftTitle) {
        com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.ShowPromoCommand showPromoCommand = new com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.ShowPromoCommand(promocode, giftTitle);
        // SingleStateStrategy clears all earlier queued commands, including the last progress-bar
        // state, so a view that attaches later receives only the promo.
        viewCommands.beforeApply(showPromoCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.invitefriend.InviteFriendView view : views) {
            view.showPromo(promocode, giftTitle);
        }

        viewCommands.afterApply(showPromoCommand);
    }

    @Override
    public void sharePromocode(String promocode, String iosLink, String androidLink) {
        com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.SharePromocodeCommand sharePromocodeCommand = new com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.SharePromocodeCommand(promocode, iosLink, androidLink);
        // Sharing is a one-off action; with SkipStrategy, a view that attaches later does not
        // trigger it again.
        viewCommands.beforeApply(sharePromocodeCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.invitefriend.InviteFriendView view : views) {
            view.sharePromocode(promocode, iosLink, androidLink);
        }

        viewCommands.afterApply(sharePromocodeCommand);
    }

    @Override
    public void copyPromocode(String promocode) {
        com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.CopyPromocodeCommand copyPromocodeCommand = new com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State.CopyPromocodeCommand(promocode);
        viewCommands.beforeApply(copyPromocodeCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.invitefriend.InviteFriendView view : views) {
            view.copyPromocode(promocode);
        }

        viewCommands.afterApply(copyPromocodeCommand);
    }

    /**
     * The tag showProgressBar lets AddToEndSingleStrategy remove the earlier queued command with
     * the same tag, so replay restores only the latest value; for example, true followed by false
     * replays only false.
     */
    public class ShowProgressBarCommand extends ViewCommand<com.mirevia.sushimarket.screens.invitefriend.InviteFriendView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.invitefriend.InviteFriendView mvpView) {
            mvpView.showProgressBar(show);
        }
    }

    /**
     * The tag and strategy passed to super match the method name and the annotation on
     * InviteFriendView.showError.
     */
    public class ShowErrorCommand extends ViewCommand<com.mirevia.sushimarket.screens.invitefriend.InviteFriendView> {
        public final int resId;

        ShowErrorCommand(int resId) {
            super("showError", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.invitefriend.InviteFriendView mvpView) {
            mvpView.showError(resId);
        }
    }

    /**
     * Keeps both arguments so replay can call showPromo again with the same code and gift,
     * including a null gift.
     */
    public class ShowPromoCommand extends ViewCommand<com.mirevia.sushimarket.screens.invitefriend.InviteFriendView> {
        public final String promocode;
        public final GiftOutput giftTitle;

        ShowPromoCommand(String promocode, GiftOutput giftTitle) {
            super("showPromo", SingleStateStrategy.class);
            this.promocode = promocode;
            this.giftTitle = giftTitle;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.invitefriend.InviteFriendView mvpView) {
            mvpView.showPromo(promocode, giftTitle);
        }
    }

    /**
     * Holds all three share arguments so apply can repeat the call exactly.
     */
    public class SharePromocodeCommand extends ViewCommand<com.mirevia.sushimarket.screens.invitefriend.InviteFriendView> {
        public final String promocode;
        public final String iosLink;
        public final String androidLink;

        SharePromocodeCommand(String promocode, String iosLink, String androidLink) {
            super("sharePromocode", SkipStrategy.class);
            this.promocode = promocode;
            this.iosLink = iosLink;
            this.androidLink = androidLink;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.invitefriend.InviteFriendView mvpView) {
            mvpView.sharePromocode(promocode, iosLink, androidLink);
        }
    }

    /**
     * apply repeats the copy call with the stored code.
     */
    public class CopyPromocodeCommand extends ViewCommand<com.mirevia.sushimarket.screens.invitefriend.InviteFriendView> {
        public final String promocode;

        CopyPromocodeCommand(String promocode) {
            super("copyPromocode", SkipStrategy.class);
            this.promocode = promocode;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.invitefriend.InviteFriendView mvpView) {
            mvpView.copyPromocode(promocode);
        }
    }
}
