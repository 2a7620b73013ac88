package com.mirevia.sushimarket.screens.menu;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.AddressOutput;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.services.LocationService;

import javax.inject.Inject;

/**
 * The menu's order method and address line: delivery to the stored address or pickup at the
 * stored store, and the notification bell. MenuComponent fills the fields through ingest.
 */
public class MenuPresenter extends BasePresenter<MenuView> {

    @Inject
    Context context;
    @Inject
    Basket basket;
    @Inject
    LocationService locationService;
    @Inject
    ServerApiService serverApiService;
    @Inject
    ApplicationSettings applicationSettings;
    @Inject
    ApplicationAddresses applicationAddresses;

    /**
     * True when the menu was opened as the first screen after the start.
     */
    private boolean isStartApplication;

    public void ingest(MenuComponent component) {
        component.inject(this);
    }

    public void setStartApplication(boolean isStartApplication) {
        this.isStartApplication = isStartApplication;
    }

    public boolean isDelivery() {
        return applicationSettings.getIsDelivery();
    }

    @Override
    public void attachView(MenuView view) {
        super.attachView(view);
        update();
        if (applicationSettings.isAuthorized()) {
            getViewState().showUnreadNotificationsLocal();
        }
    }

    /**
     * The segment was moved: delivery is refused in a stopped city; the same method again changes
     * nothing.
     */
    public void onDeliveryMethodPicked(boolean isDelivery) {
        if (isDelivery == isDelivery()) {
            return;
        }
        CityOutput city = applicationSettings.getCity();
        if (isDelivery && city != null && city.getIsOnStop() != null && city.getIsOnStop()) {
            getViewState().showCityStopListDialog(city.getOnStopReason());
        } else {
            setOrderType(isDelivery);
        }
    }

    /**
     * Delivery needs a stored address (else the addresses sheet opens); pickup needs a store of
     * the city (else the store picker opens), and the stored one is confirmed first.
     */
    public void setOrderType(boolean isDelivery) {
        if (isDelivery) {
            if (applicationSettings.getUserDeliveryAddress() == null) {
                update();
                onAddressClick();
            } else {
                applicationSettings.setIsDelivery(true);
                onUpdateRequired();
            }
        } else {
            StoreOutput store = applicationSettings.getUserPickupStore();
            CityOutput city = applicationSettings.getCity();
            if (store == null || city == null || !city.get_id().equals(store.getCityId())) {
                update();
                getViewState().goToShopPicker();
            } else {
                getViewState().showPickupShopConfirmationDialog(store);
            }
        }
    }

    /**
     * The user keeps the stored store; a stopped store is reported first.
     */
    public void onUserConfirmedPreviousStore() {
        StoreOutput store = applicationSettings.getUserPickupStore();
        if (store != null && store.getIsOnStop() != null && store.getIsOnStop()) {
            CityOutput city = applicationSettings.getCity();
            boolean hasOtherStores = city != null && city.getStoresCount() != null && city.getStoresCount() > 1;
            getViewState().showStoreOnStopAlert(store, hasOtherStores);
        } else {
            confirmPreviousStore();
        }
    }

    public void confirmPreviousStore() {
        applicationSettings.setIsDelivery(false);
        onUpdateRequired();
    }

    public void setNearestStore(StoreOutput store) {
        applicationSettings.setUserPickupStore(store);
        applicationSettings.setIsDelivery(false);
        onUpdateRequired();
    }

    public void onUpdateRequired() {
        update();
        getViewState().refresh();
    }

    /**
     * A signed-in user picks among the saved addresses; a guest enters one.
     */
    public void onAddressClick() {
        if (applicationSettings.isAuthorized()) {
            getViewState().showAddressesBottomSheet();
        } else {
            getViewState().showAddEditAddressBottomSheet();
        }
    }

    public void onNotificationItemClicked() {
        if (applicationSettings.isAuthorized()) {
            getViewState().navigateToNotifications();
        } else {
            getViewState().showNoAuthorizationAlert();
        }
    }

    public void onGotNewNotification() {
        if (applicationSettings.isAuthorized()) {
            getViewState().showUnreadNotificationsLocal();
        }
    }

    /**
     * The address line: the delivery address, or the city, store name and store address.
     */
    private void update() {
        boolean isDelivery = isDelivery();
        String address = "";
        if (isDelivery) {
            AddressOutput deliveryAddress = applicationSettings.getUserDeliveryAddress();
            if (deliveryAddress != null) {
                address = deliveryAddress.getAddress(context);
            }
        } else {
            StoreOutput store = applicationSettings.getUserPickupStore();
            CityOutput city = applicationSettings.getCity();
            if (store != null) {
                address = (city != null ? city.getName() + ", " : "") + store.getName() + ", " + store.getAddress();
            }
        }
        CityOutput city = applicationSettings.getCity();
        getViewState().blockDeliveryMethodSwitch(city != null && !city.getHasDelivery());
        getViewState().update(isDelivery, address);
    }
}
