/*
 * Loads the stores of the saved city when the first view attaches and gives them to the view
 * through its state. When the user picks a store, the pick is either saved at once or preceded by
 * a server check of the basket against that store. When the check finds differences, the view
 * receives the product lists, and confirmStorePickWithChangedProducts later applies those lists to
 * the basket. The injected fields stay null until ingest runs. Location runs on its own: a
 * listener set through setOnLocationListener gets the last known location or a failure call.
 */
package com.mirevia.sushimarket.screens.shops;

import android.location.Location;
import android.text.TextUtils;

import com.mirevia.sushimarket.core.enumerations.CounterStatus;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ValidateOrderMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.services.LocationService;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;

/**
 * Pickup stores of the chosen city for the map and the list; picking one stores it as the user's
 * pickup store, after the basket is checked against that store when asked to.
 */
@InjectViewState
public class ShopsPresenter extends BasePresenter<ShopsView> {
    @Inject
    LocationService mLocationService;
    @Inject
    ServerApiService mServerApiService;
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    Basket mBasket;

    /**
     * The location callbacks read this field when they fire, so calling setOnLocationListener
     * again also redirects the results of an earlier request.
     */
    private OnLocationListener mListener;

    public interface OnLocationListener {

        void onLocationListener(Location location);

        void onFailLocationListener();
    }

    /**
     * Must run before the view first attaches, because onFirstViewAttach loads the stores.
     */
    public void ingest(ShopsComponent component) {
        component.inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getShops();
    }

    public void setOnLocationListener(OnLocationListener listener) {
        this.mListener = listener;
        // Each call starts its own last-location request.
        mLocationService.requestLastLocation(new LocationService.LocationServiceListener() {
            @Override
            public void onLocationUpdate(Location location) {
                // A null location is dropped without calling either listener method.
                if (location != null && mListener != null) {
                    mListener.onLocationListener(location);
                }
            }

            @Override
            public void onLocationUnavailable() {
                if (mListener != null) {
                    mListener.onFailLocationListener();
                }
            }
        });
    }

    public void getShops() {
        CityOutput city = mApplicationSettings.getCity();
        // With no city, or an empty city id, nothing loads and no spinner is shown, so the view
        // keeps whatever it already has.
        if (city == null || TextUtils.isEmpty(city.get_id())) {
            return;
        }
        getViewState().showLoading(true);
        GetStoresByCityIdMethodRequest request = new GetStoresByCityIdMethodRequest();
        request.setCityId(city.get_id());

        unSubscribeOnDestroy(mServerApiService.GetStoresByCityIdMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                            getViewState().showLoading(false);
                            if (NetworkHelper.isResponseValid(response)) {
                                // The values array is copied into a new ArrayList, so the view
                                // gets a list it can resize.
                                getViewState().showShops(new ArrayList<>(Arrays.asList(response.getResult().getValues())));
                            } else {
                                getViewState().failLoad();
                            }
                        },
                        e -> {
                            NetworkHelper.logNetworkError(e, this.getClass().getSimpleName());
                            getViewState().showLoading(false);
                            // An invalid response and a thrown error both end in failLoad, after
                            // the spinner is hidden.
                            getViewState().failLoad();
                        }
                )
        );
    }

    public void setSearchedText(String newText) {
        // The text goes straight to the view; the presenter does no filtering itself.
        getViewState().setSearchText(newText);
    }

    public void showFragment(ShopsActivity.ShowingFragment show, StoreOutput shop, boolean setDefault) {
        getViewState().showFragment(show, shop, setDefault);
    }

    public void onUserPickupShopSelected(StoreOutput shop,
                                         boolean isCloseAfterPick,
                                         boolean isChangingDeliveryMethod,
                                         boolean isValidationRequired) {
        // The view's entry point for a pick, passing all three flags on unchanged.
        setUserPickUpStore(shop, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired);
    }

    public void setUserPickUpStore(StoreOutput shop,
                                   boolean isCloseAfterPick,
                                   boolean isChangingDeliveryMethod,
                                   boolean isValidationRequired) {
        // Without validation the pick is saved at once, with no server call.
        if (isValidationRequired) {
            validateOrder(shop, isCloseAfterPick, isChangingDeliveryMethod);
        } else {
            confirmStorePick(shop, isCloseAfterPick, isChangingDeliveryMethod);
        }
    }

    /**
     * The basket is checked for the new store; products that change or are not sold there are
     * shown to the user before the store is taken.
     */
    private void validateOrder(StoreOutput shop,
                               boolean isCloseAfterPick,
                               boolean isChangingDeliveryMethod) {
        CityOutput city = mApplicationSettings.getCity();
        String session = mApplicationSettings.getSession();

        ValidateOrderMethodRequest request = new ValidateOrderMethodRequest();
        // An empty session is sent as null rather than as an empty string.
        request.setSession(TextUtils.isEmpty(session) ? null : session);
        // A saved city is required here, because its id goes into the request without a null
        // check.
        request.setCityId(city.get_id());
        // false asks for the check as a pickup order at shop rather than as a delivery.
        request.setIsForDelivery(false);
        request.setItems(mBasket.getValidateOrderItems());
        request.setStoreId(shop.get_id());

        getViewState().showLoading(true);
        unSubscribeOnDestroy(mServerApiService.ValidateOrderMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    getViewState().showLoading(false);
                    if (NetworkHelper.isResponseValid(response)) {
                        // These lists are passed in empty for checkProductsInBasket to fill;
                        // products, newProducts and oldProducts then go to the view's alert.
                        List<Basket.OrderProduct> products = new ArrayList<>();
                        List<String> priceChangeProducts = new ArrayList<>();
                        List<Basket.OrderProduct> newProducts = new ArrayList<>();
                        List<Basket.OrderProduct> oldProducts = new ArrayList<>();
                        double compare = mBasket.checkProductsInBasket(products, priceChangeProducts,
                                newProducts, oldProducts,
                                response.getResult().getProducts().toArray(new ProductOutput[0]),
                                response.getResult().getPackagingItems().toArray(new OrderItemOutput[0]),
                                false);
                        // Only a result of exactly -1 confirms the pick at once; any other value,
                        // including another negative, shows the basket-changed alert with the
                        // filled lists.
                        if (compare == -1) {
                            confirmStorePick(shop, isCloseAfterPick, isChangingDeliveryMethod);
                        } else {
                            getViewState().showBasketChangedAlert(shop, isCloseAfterPick, isChangingDeliveryMethod,
                                    products, newProducts, oldProducts);
                        }
                    } else {
                        // A rejected check shows the server's own message in a dialog, while a
                        // thrown error below only calls failLoad.
                        getViewState().failLoadDialog(NetworkHelper.getErrorMessage(response));
                    }
                }, e -> {
                    NetworkHelper.logNetworkError(e, this.getClass().getSimpleName());
                    getViewState().showLoading(false);
                    getViewState().failLoad();
                }));
    }

    public void confirmStorePick(StoreOutput shop,
                                 boolean isCloseAfterPick,
                                 boolean isChangingDeliveryMethod) {
        // The store is saved before the view hears of it, and when the delivery method is being
        // switched, delivery is turned off as well.
        mApplicationSettings.setUserPickupStore(shop);
        if (isChangingDeliveryMethod) {
            mApplicationSettings.setIsDelivery(false, CounterStatus.NOTHING);
        }
        getViewState().updateUserStoreButton(shop);
        if (isCloseAfterPick) {
            // selectShop runs only when the caller asked to close after the pick; otherwise only
            // the store button changes.
            getViewState().selectShop(shop);
        }
    }

    /**
     * The basket takes the products as the new store sells them, then the store is saved and the
     * basket is shown.
     */
    public void confirmStorePickWithChangedProducts(StoreOutput shop,
                                                    boolean isCloseAfterPick,
                                                    boolean isChangingDeliveryMethod,
                                                    List<Basket.OrderProduct> products,
                                                    List<Basket.OrderProduct> newProducts,
                                                    List<Basket.OrderProduct> oldProducts) {
        // The basket is rewritten before the store is saved and the view moves on, so the basket
        // screen opens with the changed contents.
        mBasket.replaceProduct(products);
        mBasket.removeAllNotAvailableOrderProduct(oldProducts);
        mBasket.addAllNotAvailableOrderProduct(newProducts);
        mApplicationSettings.setUserPickupStore(shop);
        if (isChangingDeliveryMethod) {
            mApplicationSettings.setIsDelivery(false, CounterStatus.NOTHING);
        }
        // Unlike confirmStorePick, this path ends at goToBasket and neither updates the store
        // button nor selects the shop.
        getViewState().goToBasket();
    }
}
