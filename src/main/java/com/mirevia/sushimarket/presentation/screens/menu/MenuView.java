/*
 * Lists the operations callers can invoke on the menu view; the class-level StateStrategyType
 * makes AddToEndSingleStrategy apply to every method, matching the strategy named in each
 * MenuView$$State command.
 */
package com.mirevia.sushimarket.presentation.screens.menu;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MenuView extends MvpView {
    void setOrderType(boolean isDelivery);
    void blockDeliveryMethodSwitch(boolean isBlocked);
    void fillAddress(String address);
    void showRepeatOrderButton(boolean show);
    void refreshMenu();
    void refreshOffers();
    void requestStoreForPickup();
    void requestAddressForDelivery();
    void goToLogin();
    void showNoAuthorizationAlert();
    void navigateToNotifications();
    /**
     * Takes a boxed Integer, so null can be passed through the interface.
     */
    void showUnreadNotifications(Integer unreadNotificationsCount);
    void showToast(int resId);
}
