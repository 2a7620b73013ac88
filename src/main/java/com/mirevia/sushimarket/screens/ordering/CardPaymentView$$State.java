/*
 * Mirrors each CardPaymentView call as a command and passes it straight to every attached view.
 * Every command here is built with Moxy's SkipStrategy, whose queue hooks keep nothing. A call
 * made while no view is attached is therefore dropped, and a view that attaches later receives
 * none of the earlier calls. Each method follows the same order: build the command, call
 * beforeApply, return if there is no view, call the method on each view, then call afterApply.
 */
package com.mirevia.sushimarket.screens.ordering;

import com.mirevia.sushimarket.core.enumerations.AcquiringType;
import com.mirevia.sushimarket.core.schemas.RedirectParams;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class CardPaymentView$$State
        extends MvpViewState<com.mirevia.sushimarket.screens.ordering.CardPaymentView>
        implements com.mirevia.sushimarket.screens.ordering.CardPaymentView {

    /**
     * Example: showLoading(true) while the screen is detached is lost, so a view that attaches
     * afterwards starts without the loading state unless the presenter calls again.
     */
    @Override
    public void showLoading(boolean show) {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowLoadingCommand
                showLoadingCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowLoadingCommand(
                show
        );
        // Under SkipStrategy this hook stores nothing, so the command does not outlive this
        // method.
        viewCommands.beforeApply(showLoadingCommand);

        // Returning here drops the call entirely, because nothing was queued for a later view.
        if (hasNotView()) {
            return;
        }

        // All attached views receive the same boolean in order of the views collection.
        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", moxy.viewstate.strategy.SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.showLoading(show);
        }
    }

    /**
     * A separate flag from showLoading, so the two indicators can be on or off independently; lost
     * the same way when no view is attached.
     */
    @Override
    public void showPaymentLoading(boolean show) {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowPaymentLoadingCommand
                showPaymentLoadingCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowPaymentLoadingCommand(
                show
        );
        viewCommands.beforeApply(showPaymentLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.showPaymentLoading(show);
        }

        viewCommands.afterApply(showPaymentLoadingCommand);
    }

    public class ShowPaymentLoadingCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        public final boolean show;

        ShowPaymentLoadingCommand(boolean show) {
            super("showPaymentLoading", moxy.viewstate.strategy.SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.showPaymentLoading(show);
        }
    }

    /**
     * The price string is passed through exactly as given.
     */
    @Override
    public void showOrderPrice(String orderPrice) {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowOrderPriceCommand
                showOrderPriceCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowOrderPriceCommand(
                orderPrice
        );
        viewCommands.beforeApply(showOrderPriceCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.showOrderPrice(orderPrice);
        }

        viewCommands.afterApply(showOrderPriceCommand);
    }

    public class ShowOrderPriceCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        /**
         * Holds the showOrderPrice argument; apply passes it back as the only parameter, so the
         * value reaches the view unchanged despite the different field name.
         */
        public final String summaryValue;

        ShowOrderPriceCommand(String summaryValue) {
            super("showOrderPrice", moxy.viewstate.strategy.SkipStrategy.class);
            this.summaryValue = summaryValue;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.showOrderPrice(summaryValue);
        }
    }

    /**
     * Takes no arguments, so its command carries no fields and applying it only repeats the bare
     * call.
     */
    @Override
    public void showCardInfoError() {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowCardInfoErrorCommand
                showCardInfoErrorCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowCardInfoErrorCommand();
        viewCommands.beforeApply(showCardInfoErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.showCardInfoError();
        }

        viewCommands.afterApply(showCardInfoErrorCommand);
    }

    public class ShowCardInfoErrorCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        ShowCardInfoErrorCommand() {
            super("showCardInfoError", moxy.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.showCardInfoError();
        }
    }

    /**
     * Integer variant of showError; its command keeps the value in messageId and hands it back
     * unchanged.
     */
    @Override
    public void showError(int error) {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowErrorCommand
                showErrorCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowErrorCommand(
                error
        );
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        public final int messageId;

        ShowErrorCommand(int messageId) {
            super("showError", moxy.viewstate.strategy.SkipStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.showError(messageId);
        }
    }

    /**
     * Both arguments go to each attached view in the same order; if no view is attached, this
     * confirmation step is not replayed later.
     */
    @Override
    public void show3dsConfirmation(String termUrl, RedirectParams redirectParams) {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.Show3dsConfirmationCommand
                show3dsConfirmationCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.Show3dsConfirmationCommand(
                termUrl,
                redirectParams
        );
        viewCommands.beforeApply(show3dsConfirmationCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.show3dsConfirmation(termUrl, redirectParams);
        }

        viewCommands.afterApply(show3dsConfirmationCommand);
    }

    public class Show3dsConfirmationCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        /**
         * Receives the termUrl argument, and apply passes it back in the first position.
         */
        public final String redirectUrl;
        public final RedirectParams redirectParams;

        Show3dsConfirmationCommand(String redirectUrl, RedirectParams redirectParams) {
            super("show3dsConfirmation", moxy.viewstate.strategy.SkipStrategy.class);
            this.redirectUrl = redirectUrl;
            this.redirectParams = redirectParams;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.show3dsConfirmation(redirectUrl, redirectParams);
        }
    }

    /**
     * The confirmHtml string is stored in a field named redirectUrl, and apply passes it back as
     * the single parameter.
     */
    @Override
    public void show3dsAccept(String confirmHtml) {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.Show3dsAcceptCommand
                show3dsAcceptCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.Show3dsAcceptCommand(
                confirmHtml
        );
        viewCommands.beforeApply(show3dsAcceptCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.show3dsAccept(confirmHtml);
        }

        viewCommands.afterApply(show3dsAcceptCommand);
    }

    public class Show3dsAcceptCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        public final String redirectUrl;

        Show3dsAcceptCommand(String redirectUrl) {
            super("show3dsAccept", moxy.viewstate.strategy.SkipStrategy.class);
            this.redirectUrl = redirectUrl;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.show3dsAccept(redirectUrl);
        }
    }

    /**
     * Both strings travel by position: paymentMessage is stored as title and statusStr as message,
     * then both are passed back in that order.
     */
    @Override
    public void orderCreateSuccessful(String paymentMessage, String statusStr) {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.OrderCreateSuccessfulCommand
                orderCreateSuccessfulCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.OrderCreateSuccessfulCommand(
                paymentMessage,
                statusStr
        );
        viewCommands.beforeApply(orderCreateSuccessfulCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.orderCreateSuccessful(paymentMessage, statusStr);
        }

        viewCommands.afterApply(orderCreateSuccessfulCommand);
    }

    public class OrderCreateSuccessfulCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        public final String title;
        public final String message;

        OrderCreateSuccessfulCommand(String title, String message) {
            super("orderCreateSuccessful", moxy.viewstate.strategy.SkipStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.orderCreateSuccessful(title, message);
        }
    }

    /**
     * String overload of showError. Its command class carries a numeric suffix so that it can
     * coexist with ShowErrorCommand, although both commands use the tag "showError".
     */
    @Override
    public void showError(String message) {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowError1Command
                showError1Command
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.ShowError1Command(
                message
        );
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showError1Command);
    }

    public class ShowError1Command
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        public final String message;

        ShowError1Command(String message) {
            // The tag matches the int overload's tag; under SkipStrategy nothing is queued, so
            // sharing it has no effect on what a view receives.
            super("showError", moxy.viewstate.strategy.SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Navigation request with no arguments; a view that is not attached at this moment never
     * receives it.
     */
    @Override
    public void goToHistoryOrder() {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.GoToHistoryOrderCommand
                goToHistoryOrderCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.GoToHistoryOrderCommand();
        viewCommands.beforeApply(goToHistoryOrderCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.goToHistoryOrder();
        }

        viewCommands.afterApply(goToHistoryOrderCommand);
    }

    public class GoToHistoryOrderCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        GoToHistoryOrderCommand() {
            super("goToHistoryOrder", moxy.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.goToHistoryOrder();
        }
    }

    /**
     * The acquiring type object is forwarded by reference to each attached view.
     */
    @Override
    public void setAcquiring(AcquiringType acquiring) {
        com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.SetAcquiringCommand
                setAcquiringCommand
                = new com.mirevia.sushimarket.screens.ordering.CardPaymentView$$State.SetAcquiringCommand(
                acquiring
        );
        viewCommands.beforeApply(setAcquiringCommand);

        if (hasNotView()) {
            return;
        }

        for (com.mirevia.sushimarket.screens.ordering.CardPaymentView view : views) {
            view.setAcquiring(acquiring);
        }

        viewCommands.afterApply(setAcquiringCommand);
    }

    public class SetAcquiringCommand
            extends ViewCommand<com.mirevia.sushimarket.screens.ordering.CardPaymentView> {
        public final AcquiringType acquiring;

        SetAcquiringCommand(AcquiringType acquiring) {
            super("setAcquiring", moxy.viewstate.strategy.SkipStrategy.class);
            this.acquiring = acquiring;
        }

        @Override
        public void apply(com.mirevia.sushimarket.screens.ordering.CardPaymentView mvpView) {
            mvpView.setAcquiring(acquiring);
        }
    }
}
