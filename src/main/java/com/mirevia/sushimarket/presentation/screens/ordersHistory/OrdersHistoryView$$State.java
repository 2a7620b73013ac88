/*
 * Records every call made on the orders-history view as a Moxy command object and delivers it to
 * each attached view. Each interface method builds a command holding its arguments and lets
 * viewCommands file it under the command's strategy. It then returns early if no view is attached;
 * otherwise it calls the same method on every view in views and then calls afterApply. Commands
 * built with AddToEndSingleStrategy stay in the queue and are replayed when a view attaches, while
 * the payment command uses OneExecutionStateStrategy and leaves the queue once delivered. The
 * views list and the command queue come from MvpViewState and are shared by all methods here.
 */
package com.mirevia.sushimarket.presentation.screens.ordersHistory;

import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.enumerations.PaymentMethod;
import com.mirevia.sushimarket.core.schemas.OrderAlert;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements OrdersHistoryView so a presenter can call view methods whether or not a screen is
 * attached; each nested class below is the stored form of one such call.
 */
public class OrdersHistoryView$$State extends MvpViewState<OrdersHistoryView> implements OrdersHistoryView {

    @Override
    public void hideDialog() {
        // A fresh command is built per call; it carries no arguments, so the stored copy only
        // records that hideDialog was requested.
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        // beforeApply runs before the attachment check so the call is queued even with no view; a
        // hideDialog issued while the screen is gone is then replayed when a view attaches, and
        // moving this below the return would drop such calls.
        viewCommands.beforeApply(hideDialogCommand);

        // hasNotView is true when views is empty; the command is already queued at this point, so
        // returning here only defers delivery.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call directly here rather than through the stored command.
        for (OrdersHistoryView view : views) {
            view.hideDialog();
        }

        // afterApply lets the strategy act on a delivered command; it is skipped on the early
        // return, so a command still waiting for a view is left untouched.
        viewCommands.afterApply(hideDialogCommand);
    }

    /**
     * Stored form of hideDialog; the tag passed to super is the method name, and apply repeats the
     * call with no arguments.
     */
    public class HideDialogCommand extends ViewCommand<OrdersHistoryView> {
        HideDialogCommand() {
            super("hideDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.hideDialog();
        }
    }

    @Override
    public void showEmptyHistory(boolean value) {
        // Example: showEmptyHistory(true) then showEmptyHistory(false) while detached leaves only
        // the false command queued, so the next attached view receives showEmptyHistory(false)
        // once rather than both values in turn.
        ShowEmptyHistoryCommand showEmptyHistoryCommand = new ShowEmptyHistoryCommand(value);
        viewCommands.beforeApply(showEmptyHistoryCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showEmptyHistory(value);
        }

        viewCommands.afterApply(showEmptyHistoryCommand);
    }

    public class ShowEmptyHistoryCommand extends ViewCommand<OrdersHistoryView> {
        /**
         * The flag is captured at call time and replayed unchanged; later calls build new commands
         * rather than altering this one.
         */
        public final boolean show;

        ShowEmptyHistoryCommand(boolean value) {
            super("showEmptyHistory", AddToEndSingleStrategy.class);
            this.show = value;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showEmptyHistory(show);
        }
    }

    @Override
    public void showOrdersHistory(boolean value) {
        ShowOrdersHistoryCommand showOrdersHistoryCommand = new ShowOrdersHistoryCommand(value);
        viewCommands.beforeApply(showOrdersHistoryCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showOrdersHistory(value);
        }

        viewCommands.afterApply(showOrdersHistoryCommand);
    }

    /**
     * Holds the visibility flag for the orders list and is a separate class from
     * ShowEmptyHistoryCommand, so both can be queued at once and are replayed in the order of
     * their latest calls.
     */
    public class ShowOrdersHistoryCommand extends ViewCommand<OrdersHistoryView> {
        public final boolean show;

        ShowOrdersHistoryCommand(boolean value) {
            super("showOrdersHistory", AddToEndSingleStrategy.class);
            this.show = value;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showOrdersHistory(show);
        }
    }

    @Override
    public void setOrdersHistory(OrderOutput[] orders) {
        // The orders array is passed through without copying, so the same array object is both
        // handed to attached views and kept for replay.
        SetOrdersHistoryCommand setOrdersHistoryCommand = new SetOrdersHistoryCommand(orders);
        viewCommands.beforeApply(setOrdersHistoryCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.setOrdersHistory(orders);
        }

        viewCommands.afterApply(setOrdersHistoryCommand);
    }

    public class SetOrdersHistoryCommand extends ViewCommand<OrdersHistoryView> {
        /**
         * Holds the array reference, not its contents: changes made to the array after the call
         * show up when the command is replayed, and a null array is stored and replayed as null.
         */
        public final OrderOutput[] orders;

        SetOrdersHistoryCommand(OrderOutput[] orders) {
            super("setOrdersHistory", AddToEndSingleStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.setOrdersHistory(orders);
        }
    }

    @Override
    public void setOptionsDate(String date) {
        // The date string is stored as given, null included, and replayed to a view that attaches
        // later.
        SetOptionsDateCommand setOptionsDateCommand = new SetOptionsDateCommand(date);
        viewCommands.beforeApply(setOptionsDateCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.setOptionsDate(date);
        }

        viewCommands.afterApply(setOptionsDateCommand);
    }

    public class SetOptionsDateCommand extends ViewCommand<OrdersHistoryView> {
        public final String value;

        SetOptionsDateCommand(String date) {
            super("setOptionsDate", AddToEndSingleStrategy.class);
            this.value = date;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.setOptionsDate(value);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Example: showLoading(true) followed by showLoading(false) with a view attached delivers
        // both calls live, and the queue then holds only a ShowLoadingCommand with show false, so
        // a recreated view receives showLoading(false).
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(show);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<OrdersHistoryView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showLoading(show);
        }
    }

    @Override
    public void showError(String value) {
        // This overload takes text; showError(int) below builds a different command class, so each
        // overload has its own stored command.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(value);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showError(value);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<OrdersHistoryView> {
        /**
         * Holds the text passed to showError(String), replayed as is.
         */
        public final String message;

        ShowErrorCommand(String value) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = value;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void processPayment(PaymentMethod method, OrderOutput order, OrderAlert alert) {
        ProcessPaymentCommand processPaymentCommand = new ProcessPaymentCommand(method, order, alert);
        // Filed under OneExecutionStateStrategy, so with no view attached the payment request
        // waits in the queue and reaches the first view that attaches.
        viewCommands.beforeApply(processPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.processPayment(method, order, alert);
        }

        // Only at this step, after delivery, is the one-shot command dropped from the queue; on
        // the early return above this step is skipped, so an undelivered payment request stays
        // queued.
        viewCommands.afterApply(processPaymentCommand);
    }

    /**
     * All three arguments are kept by reference, nulls included. The command runs once and is not
     * kept, so a reattached view does not start the payment again.
     */
    public class ProcessPaymentCommand extends ViewCommand<OrdersHistoryView> {
        public final PaymentMethod paymentMethod;
        public final OrderOutput orderOutput;
        public final OrderAlert orderAlert;

        ProcessPaymentCommand(PaymentMethod method, OrderOutput order, OrderAlert alert) {
            // The strategy class given to super decides how the queue treats this command; this is
            // the only command in the class not built with AddToEndSingleStrategy.
            super("processPayment", OneExecutionStateStrategy.class);
            this.paymentMethod = method;
            this.orderOutput = order;
            this.orderAlert = alert;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.processPayment(paymentMethod, orderOutput, orderAlert);
        }
    }

    @Override
    public void showError(int resId) {
        // The local name repeats the one in showError(String) but holds a ShowError1Command, the
        // class for the int overload.
        ShowError1Command showErrorCommand = new ShowError1Command(resId);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showError(resId);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowError1Command extends ViewCommand<OrdersHistoryView> {
        /**
         * Holds the int passed as resId; apply hands it back to showError(int) unchanged.
         */
        public final int errorMessage;

        ShowError1Command(int resId) {
            // Shares the tag showError with ShowErrorCommand even though it is a separate class
            // for the other overload.
            super("showError", AddToEndSingleStrategy.class);
            this.errorMessage = resId;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showError(errorMessage);
        }
    }

    @Override
    public void showReplaceCart(int messageResId) {
        // The int argument is stored in the command's message field and replayed as is.
        ShowReplaceCartCommand showReplaceCartCommand = new ShowReplaceCartCommand(messageResId);
        viewCommands.beforeApply(showReplaceCartCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showReplaceCart(messageResId);
        }

        viewCommands.afterApply(showReplaceCartCommand);
    }

    public class ShowReplaceCartCommand extends ViewCommand<OrdersHistoryView> {
        public final int message;

        ShowReplaceCartCommand(int messageResId) {
            super("showReplaceCart", AddToEndSingleStrategy.class);
            this.message = messageResId;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showReplaceCart(message);
        }
    }

    @Override
    public void showReplaceCartAndCity(String message) {
        // Stores the message string as given and replays it to any view that attaches later.
        ShowReplaceCartAndCityCommand showReplaceCartAndCityCommand = new ShowReplaceCartAndCityCommand(message);
        viewCommands.beforeApply(showReplaceCartAndCityCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showReplaceCartAndCity(message);
        }

        viewCommands.afterApply(showReplaceCartAndCityCommand);
    }

    public class ShowReplaceCartAndCityCommand extends ViewCommand<OrdersHistoryView> {
        public final String message;

        ShowReplaceCartAndCityCommand(String message) {
            super("showReplaceCartAndCity", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showReplaceCartAndCity(message);
        }
    }

    @Override
    public void goToCart() {
        // Like the other no-argument commands, goToCart is queued under AddToEndSingleStrategy, so
        // a view that attaches after the call also receives goToCart.
        GoToCartCommand goToCartCommand = new GoToCartCommand();
        viewCommands.beforeApply(goToCartCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.goToCart();
        }

        viewCommands.afterApply(goToCartCommand);
    }

    public class GoToCartCommand extends ViewCommand<OrdersHistoryView> {
        GoToCartCommand() {
            super("goToCart", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.goToCart();
        }
    }

    @Override
    public void showFailLoad(boolean show) {
        // Example: showFailLoad(true) then showFailLoad(false) leaves the false command as the
        // queued one, so a view attaching afterwards receives showFailLoad(false).
        ShowFailLoadCommand showFailLoadCommand = new ShowFailLoadCommand(show);
        viewCommands.beforeApply(showFailLoadCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showFailLoad(show);
        }

        viewCommands.afterApply(showFailLoadCommand);
    }

    public class ShowFailLoadCommand extends ViewCommand<OrdersHistoryView> {
        public final boolean show;

        ShowFailLoadCommand(boolean show) {
            super("showFailLoad", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showFailLoad(show);
        }
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // The refreshing flag is stored in the field show; only the latest call's value is
        // replayed.
        ShowRefreshingCommand showRefreshingCommand = new ShowRefreshingCommand(refreshing);
        viewCommands.beforeApply(showRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showRefreshing(refreshing);
        }

        viewCommands.afterApply(showRefreshingCommand);
    }

    public class ShowRefreshingCommand extends ViewCommand<OrdersHistoryView> {
        public final boolean show;

        ShowRefreshingCommand(boolean refreshing) {
            super("showRefreshing", AddToEndSingleStrategy.class);
            this.show = refreshing;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showRefreshing(show);
        }
    }

    @Override
    public void showOrderFromPush(int managedIndex) {
        // The index is stored as the command's position field and replayed as is; nothing here
        // checks its range, so any int, negative included, reaches the view.
        ShowOrderFromPushCommand showOrderFromPushCommand = new ShowOrderFromPushCommand(managedIndex);
        viewCommands.beforeApply(showOrderFromPushCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showOrderFromPush(managedIndex);
        }

        viewCommands.afterApply(showOrderFromPushCommand);
    }

    public class ShowOrderFromPushCommand extends ViewCommand<OrdersHistoryView> {
        public final int position;

        ShowOrderFromPushCommand(int managedIndex) {
            super("showOrderFromPush", AddToEndSingleStrategy.class);
            this.position = managedIndex;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showOrderFromPush(position);
        }
    }

    @Override
    public void showCancelOrderAlert(OrderOutput orderOutput) {
        // The order reference is captured for replay; a null order is stored and passed on
        // unchanged.
        ShowCancelOrderAlertCommand showCancelOrderAlertCommand = new ShowCancelOrderAlertCommand(orderOutput);
        viewCommands.beforeApply(showCancelOrderAlertCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showCancelOrderAlert(orderOutput);
        }

        viewCommands.afterApply(showCancelOrderAlertCommand);
    }

    public class ShowCancelOrderAlertCommand extends ViewCommand<OrdersHistoryView> {
        public final OrderOutput order;

        ShowCancelOrderAlertCommand(OrderOutput orderOutput) {
            super("showCancelOrderAlert", AddToEndSingleStrategy.class);
            this.order = orderOutput;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showCancelOrderAlert(order);
        }
    }

    @Override
    public void showStorePicker() {
        // No arguments are stored; the queued command only records that showStorePicker was
        // called.
        ShowStorePickerCommand showStorePickerCommand = new ShowStorePickerCommand();
        viewCommands.beforeApply(showStorePickerCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showStorePicker();
        }

        viewCommands.afterApply(showStorePickerCommand);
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

    @Override
    public void notifyOrderCanceledSuccess(String orderId) {
        // The orderId string is captured for replay exactly as given.
        NotifyOrderCanceledSuccessCommand notifyOrderCanceledSuccessCommand = new NotifyOrderCanceledSuccessCommand(orderId);
        viewCommands.beforeApply(notifyOrderCanceledSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.notifyOrderCanceledSuccess(orderId);
        }

        viewCommands.afterApply(notifyOrderCanceledSuccessCommand);
    }

    public class NotifyOrderCanceledSuccessCommand extends ViewCommand<OrdersHistoryView> {
        public final String orderId;

        NotifyOrderCanceledSuccessCommand(String orderId) {
            super("notifyOrderCanceledSuccess", AddToEndSingleStrategy.class);
            this.orderId = orderId;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.notifyOrderCanceledSuccess(orderId);
        }
    }

    @Override
    public void showCancelOrderError(String message) {
        // The cancel error message is kept apart from the showError commands because it is its own
        // command class.
        ShowCancelOrderErrorCommand showCancelOrderErrorCommand = new ShowCancelOrderErrorCommand(message);
        viewCommands.beforeApply(showCancelOrderErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.showCancelOrderError(message);
        }

        viewCommands.afterApply(showCancelOrderErrorCommand);
    }

    public class ShowCancelOrderErrorCommand extends ViewCommand<OrdersHistoryView> {
        public final String message;

        ShowCancelOrderErrorCommand(String message) {
            super("showCancelOrderError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.showCancelOrderError(message);
        }
    }

    @Override
    public void openFeedBackOrderDialog(String orderId, OrderType deliveryType, String storeId) {
        // All three arguments are captured together in one command, so a replay always passes the
        // orderId, deliveryType and storeId from the same latest call.
        OpenFeedBackOrderDialogCommand openFeedBackOrderDialogCommand = new OpenFeedBackOrderDialogCommand(orderId, deliveryType, storeId);
        viewCommands.beforeApply(openFeedBackOrderDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (OrdersHistoryView view : views) {
            view.openFeedBackOrderDialog(orderId, deliveryType, storeId);
        }

        viewCommands.afterApply(openFeedBackOrderDialogCommand);
    }

    /**
     * Stored form of openFeedBackOrderDialog; its three fields keep the arguments by reference,
     * and apply passes them back in their original order.
     */
    public class OpenFeedBackOrderDialogCommand extends ViewCommand<OrdersHistoryView> {
        public final String orderId;
        public final OrderType deliveryType;
        public final String storeId;

        OpenFeedBackOrderDialogCommand(String orderId, OrderType deliveryType, String storeId) {
            super("openFeedBackOrderDialog", AddToEndSingleStrategy.class);
            this.orderId = orderId;
            this.deliveryType = deliveryType;
            this.storeId = storeId;
        }

        @Override
        public void apply(OrdersHistoryView mvpView) {
            mvpView.openFeedBackOrderDialog(orderId, deliveryType, storeId);
        }
    }


}
