/*
 * Declares the calls the menu screen's view accepts, covering delivery mode, offers, store and
 * address dialogs, notifications and navigation. The class-level StateStrategyType sets
 * AddToEndSingleStrategy for every method. MenuView$$State repeats that strategy in each command
 * it queues.
 */
package com.mirevia.sushimarket.screens.menu;

import android.location.Location;

import com.mirevia.sushimarket.core.schemas.StoreOutput;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface MenuView extends MvpView {

    void update(boolean isDelivery, String addressText);

    void blockDeliveryMethodSwitch(boolean block);

    void refresh();

    void showOfferDetails(String offerId);

    void showPickupShopConfirmationDialog(StoreOutput userStore);

    void goToShopPicker();

    void showAddressesBottomSheet();

    void showAddEditAddressBottomSheet();

    void showUnreadNotifications(Integer value);

    void navigateToNotifications();

    void showCityStopListDialog(String onStopReason);

    void showStoreOnStopAlert(StoreOutput store, boolean isShowCHoseOtherStoreOption);

    void showNoAuthorizationAlert();

    void showUnreadNotificationsLocal();

    void goToLogin();

    /**
     * distance is typed as a Location object, not a number, and reaches the view unchanged.
     */
    void showNearestStoreDialog(StoreOutput store, Location distance);

    void showNearestTime(boolean isDelivery, int nearestTimeMinutes);
}
