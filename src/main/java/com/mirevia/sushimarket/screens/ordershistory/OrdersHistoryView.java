package com.mirevia.sushimarket.screens.ordershistory;

import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Methods here use AddToEndSingleStrategy unless annotated otherwise, so the latest call of each
 * such method stays queued. It is replayed to any view that attaches later, and that includes the
 * dialog calls. The navigation and payment calls run once only.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface OrdersHistoryView extends MvpView {
    void hideDialog();

    void showEmptyHistory(boolean show);

    void showOrdersHistory(boolean show);

    void setOrdersHistory(OrderOutput[] orders);

    void showLoading(boolean show);

    void showError(String message);

    void notifyDeleteSuccess();

    /**
     * This overload of showError(String) is queued as a separate command, so a view attaching
     * later can receive both overloads.
     */
    void showError(int messageId);

    void showReplaceBasket(int messageId);

    void showReplaceBasketAndCity(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToBasket();

    void showFailLoad(boolean show);

    void showRefreshing(boolean show);

    void showOrderFromPush(int position);

    void showCancelOrderAlert(OrderOutput order);

    void showStorePicker();

    void notifyOrderCanceledSuccess(String orderId);

    void showCancelOrderError(String message);

    void openFeedBackOrderDialog(String orderId, OrderType deliveryType, String storeId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToCardInfo(String orderId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void payWithSbp(String deeplink);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void payWithSberPay(String bankInvoiceId, String deeplink);
}
