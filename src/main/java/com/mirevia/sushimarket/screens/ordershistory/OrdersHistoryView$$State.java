/*
 * Records each call made on the orders-history view as a Moxy command object and forwards it to
 * every attached OrdersHistoryView, so that views attaching later can be brought up to date. Every
 * interface method takes the same path: it builds a command holding its arguments, passes it to
 * viewCommands.beforeApply so the command's strategy can queue it, returns early if no view is
 * attached, otherwise calls the same method on each view in this.views, and finally passes the
 * command to viewCommands.afterApply. Each nested command class carries a tag string and a
 * strategy class. AddToEndSingleStrategy keeps only the latest command per tag, while
 * OneExecutionStateStrategy drops a command once it has been applied. The command queue and the
 * set of views are state held by the MvpViewState base class, which replays queued commands
 * through each command's apply method when a view attaches.
 */
package com.mirevia.sushimarket.screens.ordershistory;

import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements OrdersHistoryView itself so a presenter can call view methods on it as on a single
 * view, while the generic parameter ties the views and commands to that interface.
 */
public class OrdersHistoryView$$State extends MvpViewState<OrdersHistoryView> implements OrdersHistoryView {
    @Override
    public void hideDialog() {
        // The command is built even when no view is attached, because beforeApply must receive it
        // for the strategy to queue it. With AddToEndSingleStrategy, any earlier hideDialog
        // command is removed and this one goes to the end.
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        this.viewCommands.beforeApply(hideDialogCommand);
        // With no attached view the method returns before afterApply, so the command stays in the
        // queue and reaches the next view that attaches. This holds for the one-shot commands as
        // well.
        if (this.hasNotView()) {
            return;
        }

        // Attached views are called directly here, not through the command's apply method.
        for (OrdersHistoryView view : this.views) {
            view.hideDialog();
        }

        // afterApply runs only after every attached view has been called. AddToEndSingle commands
        // stay queued afterwards, while OneExecution commands are removed at this point.
        this.viewCommands.afterApply(hideDialogCommand);
    }

    @Override
    public void showEmptyHistory(boolean show) {
        // Only the latest showEmptyHistory command stays queued. Calling showEmptyHistory(true)
        // and then showEmptyHistory(false) leaves only the false command, so a view attaching
        // afterwards hides the empty state.
        ShowEmptyHistoryCommand showEmptyHistoryCommand = new ShowEmptyHistoryCommand(show);
        this.viewCommands.beforeApply(showEmptyHistoryCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showEmptyHistory(show);
        }

        this.viewCommands.afterApply(showEmptyHistoryCommand);
    }

    @Override
    public void showOrdersHistory(boolean show) {
        ShowOrdersHistoryCommand showOrdersHistoryCommand = new ShowOrdersHistoryCommand(show);
        this.viewCommands.beforeApply(showOrdersHistoryCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showOrdersHistory(show);
        }

        this.viewCommands.afterApply(showOrdersHistoryCommand);
    }

    @Override
    public void setOrdersHistory(OrderOutput[] orders) {
        // The command keeps the array reference as given, with no copy made here. A view attaching
        // later receives the same array object, including any changes made to its elements after
        // this call.
        SetOrdersHistoryCommand setOrdersHistoryCommand = new SetOrdersHistoryCommand(orders);
        this.viewCommands.beforeApply(setOrdersHistoryCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.setOrdersHistory(orders);
        }

        this.viewCommands.afterApply(setOrdersHistoryCommand);
    }

    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showLoading(show);
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showError(String message) {
        // ShowErrorCommand and ShowError1Command share the tag showError, so under
        // AddToEndSingleStrategy a String error replaces a queued int error, and the reverse. For
        // example, showError(someId) followed by showError("text") leaves only the text command to
        // replay.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showError(message);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void notifyDeleteSuccess() {
        NotifyDeleteSuccessCommand notifyDeleteSuccessCommand = new NotifyDeleteSuccessCommand();
        this.viewCommands.beforeApply(notifyDeleteSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.notifyDeleteSuccess();
        }

        this.viewCommands.afterApply(notifyDeleteSuccessCommand);
    }

    @Override
    public void showError(int messageId) {
        // The int overload needs its own command class because ShowErrorCommand already carries
        // the String form. The two still compete for a single queue slot through their shared tag.
        ShowError1Command showError1Command = new ShowError1Command(messageId);
        this.viewCommands.beforeApply(showError1Command);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showError(messageId);
        }

        this.viewCommands.afterApply(showError1Command);
    }

    @Override
    public void showReplaceBasket(int messageId) {
        ShowReplaceBasketCommand showReplaceBasketCommand = new ShowReplaceBasketCommand(messageId);
        this.viewCommands.beforeApply(showReplaceBasketCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showReplaceBasket(messageId);
        }

        this.viewCommands.afterApply(showReplaceBasketCommand);
    }

    @Override
    public void showReplaceBasketAndCity(String message) {
        ShowReplaceBasketAndCityCommand showReplaceBasketAndCityCommand = new ShowReplaceBasketAndCityCommand(message);
        this.viewCommands.beforeApply(showReplaceBasketAndCityCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showReplaceBasketAndCity(message);
        }

        this.viewCommands.afterApply(showReplaceBasketAndCityCommand);
    }

    /**
     * This command runs once: it is not kept after delivery, so a view that attaches later does
     * not call goToBasket again.
     */
    @Override
    public void goToBasket() {
        GoToBasketCommand goToBasketCommand = new GoToBasketCommand();
        this.viewCommands.beforeApply(goToBasketCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.goToBasket();
        }

        this.viewCommands.afterApply(goToBasketCommand);
    }

    @Override
    public void showFailLoad(boolean show) {
        ShowFailLoadCommand showFailLoadCommand = new ShowFailLoadCommand(show);
        this.viewCommands.beforeApply(showFailLoadCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showFailLoad(show);
        }

        this.viewCommands.afterApply(showFailLoadCommand);
    }

    @Override
    public void showRefreshing(boolean show) {
        ShowRefreshingCommand showRefreshingCommand = new ShowRefreshingCommand(show);
        this.viewCommands.beforeApply(showRefreshingCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showRefreshing(show);
        }

        this.viewCommands.afterApply(showRefreshingCommand);
    }

    @Override
    public void showOrderFromPush(int position) {
        // The position stays queued, so a view attaching later is asked again to show the order at
        // that same position until a newer showOrderFromPush call replaces it.
        ShowOrderFromPushCommand showOrderFromPushCommand = new ShowOrderFromPushCommand(position);
        this.viewCommands.beforeApply(showOrderFromPushCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showOrderFromPush(position);
        }

        this.viewCommands.afterApply(showOrderFromPushCommand);
    }

    @Override
    public void showCancelOrderAlert(OrderOutput order) {
        // The order object is held by the queued command. hideDialog uses a different tag and does
        // not remove this command. After showCancelOrderAlert and then hideDialog, a reattaching
        // view receives the alert first and the hide second, because each new command goes to the
        // end of the queue.
        ShowCancelOrderAlertCommand showCancelOrderAlertCommand = new ShowCancelOrderAlertCommand(order);
        this.viewCommands.beforeApply(showCancelOrderAlertCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showCancelOrderAlert(order);
        }

        this.viewCommands.afterApply(showCancelOrderAlertCommand);
    }

    @Override
    public void showStorePicker() {
        // With no arguments, repeated showStorePicker calls collapse into one queued command,
        // which is moved to the end of the queue on each call.
        ShowStorePickerCommand showStorePickerCommand = new ShowStorePickerCommand();
        this.viewCommands.beforeApply(showStorePickerCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showStorePicker();
        }

        this.viewCommands.afterApply(showStorePickerCommand);
    }

    @Override
    public void notifyOrderCanceledSuccess(String orderId) {
        // Only the latest orderId survives in the queue. Two cancellations in a row leave only the
        // second id to replay.
        NotifyOrderCanceledSuccessCommand notifyOrderCanceledSuccessCommand = new NotifyOrderCanceledSuccessCommand(orderId);
        this.viewCommands.beforeApply(notifyOrderCanceledSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.notifyOrderCanceledSuccess(orderId);
        }

        this.viewCommands.afterApply(notifyOrderCanceledSuccessCommand);
    }

    @Override
    public void showCancelOrderError(String message) {
        ShowCancelOrderErrorCommand showCancelOrderErrorCommand = new ShowCancelOrderErrorCommand(message);
        this.viewCommands.beforeApply(showCancelOrderErrorCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.showCancelOrderError(message);
        }

        this.viewCommands.afterApply(showCancelOrderErrorCommand);
    }

    @Override
    public void openFeedBackOrderDialog(String orderId, OrderType deliveryType, String storeId) {
        // The three arguments travel in one command, so a replay passes the same orderId,
        // deliveryType and storeId combination that was given in one call.
        OpenFeedBackOrderDialogCommand openFeedBackOrderDialogCommand = new OpenFeedBackOrderDialogCommand(orderId, deliveryType, storeId);
        this.viewCommands.beforeApply(openFeedBackOrderDialogCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.openFeedBackOrderDialog(orderId, deliveryType, storeId);
        }

        this.viewCommands.afterApply(openFeedBackOrderDialogCommand);
    }

    @Override
    public void goToCardInfo(String orderId) {
        // This navigation command is one-shot. If no view is attached it waits in the queue, and
        // it is removed after its first delivery.
        GoToCardInfoCommand goToCardInfoCommand = new GoToCardInfoCommand(orderId);
        this.viewCommands.beforeApply(goToCardInfoCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.goToCardInfo(orderId);
        }

        this.viewCommands.afterApply(goToCardInfoCommand);
    }

    /**
     * The deeplink is handed to the view once; the command is not kept for views that attach later.
     */
    @Override
    public void payWithSbp(String deeplink) {
        PayWithSbpCommand payWithSbpCommand = new PayWithSbpCommand(deeplink);
        this.viewCommands.beforeApply(payWithSbpCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.payWithSbp(deeplink);
        }

        this.viewCommands.afterApply(payWithSbpCommand);
    }

    @Override
    public void payWithSberPay(String bankInvoiceId, String deeplink) {
        // The invoice id and the deeplink are captured together in one one-shot command. A
        // delivery that is delayed until a view attaches still passes both values from the same
        // call.
        PayWithSberPayCommand payWithSberPayCommand = new PayWithSberPayCommand(bankInvoiceId, deeplink);
        this.viewCommands.beforeApply(payWithSberPayCommand);
        if (this.hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : this.views) {
            view.payWithSberPay(bankInvoiceId, deeplink);
        }

        this.viewCommands.afterApply(payWithSberPayCommand);
    }

    /**
     * Command classes are inner, non-static classes, so each instance also holds a reference to
     * this view state. Their constructors are package-private, so only code in this package can
     * build them.
     */
    public class ShowEmptyHistoryCommand extends ViewCommand<OrdersHistoryView> {
        public final boolean show;

        ShowEmptyHistoryCommand(boolean show) {
            // AddToEndSingleStrategy compares this tag when removing earlier commands. Commands
            // that share a tag replace each other even if they are of different classes.
            super("showEmptyHistory", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showEmptyHistory(this.show);
        }
    }

    public class NotifyDeleteSuccessCommand extends ViewCommand<OrdersHistoryView> {
        NotifyDeleteSuccessCommand() {
            // This notification is queued with AddToEndSingleStrategy. It is delivered again to
            // each view that attaches while it remains the latest notifyDeleteSuccess command.
            super("notifyDeleteSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.notifyDeleteSuccess();
        }
    }

    public class OpenFeedBackOrderDialogCommand extends ViewCommand<OrdersHistoryView> {
        public final String orderId;
        public final OrderType deliveryType;
        public final String storeId;

        OpenFeedBackOrderDialogCommand(String orderId, OrderType deliveryType, String storeId) {
            // The tag is kept per method, so a newer feedback dialog request replaces an older one
            // regardless of which order or store it names.
            super("openFeedBackOrderDialog", AddToEndSingleStrategy.class);
            this.orderId = orderId;
            this.deliveryType = deliveryType;
            this.storeId = storeId;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.openFeedBackOrderDialog(this.orderId, this.deliveryType, this.storeId);
        }
    }

    public class ShowStorePickerCommand extends ViewCommand<OrdersHistoryView> {
        ShowStorePickerCommand() {
            super("showStorePicker", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showStorePicker();
        }
    }

    public class PayWithSbpCommand extends ViewCommand<OrdersHistoryView> {
        public final String deeplink;

        PayWithSbpCommand(String deeplink) {
            // The strategy class given to super is the one the queue applies to this command. It
            // agrees with the OneExecutionStateStrategy annotation on payWithSbp in
            // OrdersHistoryView.
            super("payWithSbp", OneExecutionStateStrategy.class);
            this.deeplink = deeplink;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.payWithSbp(this.deeplink);
        }
    }

    public class PayWithSberPayCommand extends ViewCommand<OrdersHistoryView> {
        public final String bankInvoiceId;
        public final String deeplink;

        PayWithSberPayCommand(String bankInvoiceId, String deeplink) {
            // It is one-shot like PayWithSbpCommand but uses its own tag, so a queued SBP payment
            // and a queued SberPay payment do not displace each other.
            super("payWithSberPay", OneExecutionStateStrategy.class);
            this.bankInvoiceId = bankInvoiceId;
            this.deeplink = deeplink;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.payWithSberPay(this.bankInvoiceId, this.deeplink);
        }
    }

    public class GoToCardInfoCommand extends ViewCommand<OrdersHistoryView> {
        public final String orderId;

        GoToCardInfoCommand(String orderId) {
            // It is one-shot, matching the annotation on goToCardInfo. Once applied, the queue
            // drops it.
            super("goToCardInfo", OneExecutionStateStrategy.class);
            this.orderId = orderId;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.goToCardInfo(this.orderId);
        }
    }

    public class ShowCancelOrderErrorCommand extends ViewCommand<OrdersHistoryView> {
        public final String message;

        ShowCancelOrderErrorCommand(String message) {
            // It uses its own tag rather than showError, so a cancel error and a general error can
            // both stay queued at once.
            super("showCancelOrderError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showCancelOrderError(this.message);
        }
    }

    public class NotifyOrderCanceledSuccessCommand extends ViewCommand<OrdersHistoryView> {
        public final String orderId;

        NotifyOrderCanceledSuccessCommand(String orderId) {
            // The stored orderId is what a reattaching view receives, not the id of any earlier
            // cancellation.
            super("notifyOrderCanceledSuccess", AddToEndSingleStrategy.class);
            this.orderId = orderId;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.notifyOrderCanceledSuccess(this.orderId);
        }
    }

    public class ShowCancelOrderAlertCommand extends ViewCommand<OrdersHistoryView> {
        public final OrderOutput order;

        ShowCancelOrderAlertCommand(OrderOutput order) {
            // The captured order is the one a replay shows in the alert, even if other orders
            // change in the meantime.
            super("showCancelOrderAlert", AddToEndSingleStrategy.class);
            this.order = order;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showCancelOrderAlert(this.order);
        }
    }

    public class ShowRefreshingCommand extends ViewCommand<OrdersHistoryView> {
        public final boolean show;

        ShowRefreshingCommand(boolean show) {
            // The latest refresh state wins. showRefreshing(true) followed by
            // showRefreshing(false) leaves only false queued, so a reattached view does not show a
            // stale refresh indicator.
            super("showRefreshing", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showRefreshing(this.show);
        }
    }

    public class ShowFailLoadCommand extends ViewCommand<OrdersHistoryView> {
        public final boolean show;

        ShowFailLoadCommand(boolean show) {
            // As with the other boolean flags, only the last showFailLoad value is replayed.
            super("showFailLoad", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showFailLoad(this.show);
        }
    }

    public class ShowError1Command extends ViewCommand<OrdersHistoryView> {
        /**
         * The field is named errorMessage but holds the int passed as messageId to showError(int).
         */
        public final int errorMessage;

        ShowError1Command(int errorMessage) {
            // This tag is identical to the one ShowErrorCommand uses, which is what makes the two
            // overloads replace each other in the queue.
            super("showError", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showError(this.errorMessage);
        }
    }

    public class ShowErrorCommand extends ViewCommand<OrdersHistoryView> {
        public final String message;

        ShowErrorCommand(String message) {
            // It shares the showError tag with ShowError1Command, as described for the int form.
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowOrderFromPushCommand extends ViewCommand<OrdersHistoryView> {
        public final int position;

        ShowOrderFromPushCommand(int position) {
            // The int is stored as given and passed back unchanged on replay. No range check is
            // made here.
            super("showOrderFromPush", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showOrderFromPush(this.position);
        }
    }

    public class GoToBasketCommand extends ViewCommand<OrdersHistoryView> {
        GoToBasketCommand() {
            // It is one-shot with no arguments. A pending goToBasket is delivered once, whether to
            // the current views or to the first view that attaches.
            super("goToBasket", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.goToBasket();
        }
    }

    public class ShowReplaceBasketCommand extends ViewCommand<OrdersHistoryView> {
        /**
         * The field is named message but holds the int passed as messageId to showReplaceBasket.
         */
        public final int message;

        ShowReplaceBasketCommand(int message) {
            super("showReplaceBasket", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showReplaceBasket(this.message);
        }
    }

    public class ShowReplaceBasketAndCityCommand extends ViewCommand<OrdersHistoryView> {
        public final String message;

        ShowReplaceBasketAndCityCommand(String message) {
            // It has its own tag, so it does not replace a queued showReplaceBasket command, and
            // both can replay.
            super("showReplaceBasketAndCity", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showReplaceBasketAndCity(this.message);
        }
    }

    public class HideDialogCommand extends ViewCommand<OrdersHistoryView> {
        HideDialogCommand() {
            // It is tagged hideDialog only, so it does not clear the queued alert, picker or
            // feedback commands, which have their own tags.
            super("hideDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.hideDialog();
        }
    }

    public class SetOrdersHistoryCommand extends ViewCommand<OrdersHistoryView> {
        /**
         * The field stores the caller's array reference unchanged, as described for
         * setOrdersHistory.
         */
        public final OrderOutput[] orders;

        SetOrdersHistoryCommand(OrderOutput[] orders) {
            super("setOrdersHistory", AddToEndSingleStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.setOrdersHistory(this.orders);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OrdersHistoryView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            // Only the latest loading flag is kept, so a reattaching view shows the most recent
            // loading state.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    public class ShowOrdersHistoryCommand extends ViewCommand<OrdersHistoryView> {
        public final boolean show;

        ShowOrdersHistoryCommand(boolean show) {
            // Only the latest visibility flag for the history list is kept. It is independent of
            // showEmptyHistory, so both flags replay side by side.
            super("showOrdersHistory", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showOrdersHistory(this.show);
        }
    }
}
