/*
 * Declares what a presenter can drive on the card payment screen: price, errors, the two steps of
 * a 3-D Secure flow, loading states, order success and navigation. The annotation on the interface
 * makes none of these calls stored for replay.
 */
package com.mirevia.sushimarket.screens.ordering;

import com.mirevia.sushimarket.core.enumerations.AcquiringType;
import com.mirevia.sushimarket.core.schemas.RedirectParams;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(SkipStrategy.class)
public interface CardPaymentView extends MvpView {
    void showOrderPrice(String orderPrice);
    void showError(String message);
    void showError(int error);
    void show3dsConfirmation(String termUrl, RedirectParams redirectParams);
    void show3dsAccept(String confirmHtml);
    void orderCreateSuccessful(String paymentMessage, String statusStr);
    void showLoading(boolean show);
    void showPaymentLoading(boolean show);
    void setAcquiring(AcquiringType acquiringType);
    void goToHistoryOrder();
    void showCardInfoError();
}
