package com.mirevia.sushimarket.presentation.screens.ordersHistory;

import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.enumerations.PaymentMethod;
import com.mirevia.sushimarket.core.schemas.OrderAlert;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Commands use AddToEndSingleStrategy unless annotated otherwise. The view state keeps only the
 * latest call of each such command and replays it whenever a view attaches, so these calls still
 * apply after the view is recreated. processPayment runs once only.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface OrdersHistoryView extends MvpView {

    void hideDialog();

    void showEmptyHistory(boolean value);

    void showOrdersHistory(boolean value);

    void setOrdersHistory(OrderOutput[] orders);

    void setOptionsDate(String date);

    void showLoading(boolean show);

    void showError(String value);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void processPayment(PaymentMethod method, OrderOutput order, OrderAlert alert);

    /**
     * Tagged like the String overload, but queued as its own command, so it does not replace a
     * pending String error.
     */
    void showError(int resId);

    void showReplaceCart(int messageResId);

    void showReplaceCartAndCity(String message);

    void goToCart();

    void showFailLoad(boolean show);

    void showRefreshing(boolean refreshing);

    void showOrderFromPush(int managedIndex);

    void showCancelOrderAlert(OrderOutput orderOutput);

    void showStorePicker();

    void notifyOrderCanceledSuccess(String orderId);

    void showCancelOrderError(String message);

    void openFeedBackOrderDialog(String orderId, OrderType deliveryType, String storeId);
}
