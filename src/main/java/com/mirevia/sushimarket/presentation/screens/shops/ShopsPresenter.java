/*
 * Drives the shop list screen: on first attach it loads the stores of the saved city, and on
 * request it reports the device's last location to a listener. Picking a pickup store runs in
 * stages. onUserPickupShopSelected warns about a store on stop, setUserPickUpStore either
 * validates the cart against that store or confirms directly, and confirmStorePick or
 * confirmStorePickWithChangedProducts saves the choice. The city, session and saved store live in
 * ApplicationSettings, the cart lives in CartManager, and every screen change goes through
 * getViewState(). ingest must run first, since all four injected fields are null until then.
 */
package com.mirevia.sushimarket.presentation.screens.shops;

import android.location.Location;
import android.text.TextUtils;

import com.mirevia.sushimarket.core.enumerations.CounterStatus;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ValidateOrderRequest;
import com.mirevia.sushimarket.core.schemas.responses.GetStoresByCityIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.ValidateOrderResponse;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.services.LocationService;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import java.util.List;

import javax.inject.Inject;

public class ShopsPresenter extends BasePresenter<ShopsView> {
    @Inject
    ServerApiService mServerApiService;
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    LocationService mLocationService;
    @Inject
    CartManager cartManager;

    /**
     * Replaced by each setOnLocationListener call. The callbacks read this field when a result
     * arrives, so a listener set later also receives the results of earlier requests.
     */
    private OnLocationListener mListener;

    /**
     * For each LocationService callback, at most one of these is called, and only while a listener
     * is set.
     */
    public interface OnLocationListener {

        void onLocationListener(Location location);

        void onFailLocationListener();
    }

    public void ingest(ShopsComponent component) {
        component.inject(this);
    }

    /**
     * Loads the list once, on the view's first attach; any later reload needs an explicit getShops
     * call.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getShops();
    }

    /**
     * Setting a listener also starts a new last-location request, so each call costs one
     * LocationService query.
     */
    public void setOnLocationListener(OnLocationListener listener) {
        this.mListener = listener;
        getLocation();
    }

    private void getLocation() {
        mLocationService.requestLastLocation(new LocationService.LocationServiceListener() {
            @Override
            public void onLocationUpdate(Location location) {
                // A null location is reported to the listener as a failure.
                if (location != null) {
                    if (mListener != null) {
                        mListener.onLocationListener(location);
                    }
                } else if (mListener != null) {
                    mListener.onFailLocationListener();
                }
            }

            // An unavailable location is reported the same way as a null location, so the listener
            // cannot tell the two apart.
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
        // Without a saved city, or with an empty city id, nothing happens: no request, no loading
        // indicator and no failLoad, so the view keeps whatever it showed.
        if (city == null || TextUtils.isEmpty(city.get_id())) {
            return;
        }
        // The indicator is turned on only after the city check passes, and both the success and
        // error branches below turn it off again.
        getViewState().showLoading(true);
        GetStoresByCityIdMethodRequest request = new GetStoresByCityIdMethodRequest();
        request.setCityId(city.get_id());

        // The subscription is passed to unSubscribeOnDestroy from BasePresenter rather than being
        // kept in a field here.
        unSubscribeOnDestroy(mServerApiService.GetStoresByCityIdMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                            getViewState().showLoading(false);
                            // A reply that arrives but fails NetworkHelper.isResponseValid gets
                            // the same failLoad as a transport error.
                            if (NetworkHelper.isResponseValid(response)) {
                                getViewState().showShops(List.of(response.getResult().getValues()));
                            } else {
                                getViewState().failLoad();
                            }
                        },
                        e -> {
                            // Errors are logged under the simple class name, ShopsPresenter,
                            // before the view is updated.
                            NetworkHelper.logNetworkError(e, this.getClass().getSimpleName());
                            getViewState().showLoading(false);
                            getViewState().failLoad();
                        }
                )
        );
    }

    public void setSearchedText(String newText) {
        getViewState().setSearchText(newText);
    }

    public void showFragment(ShopsActivity.ShowingFragment show, StoreOutput shop, boolean isValidationRequired) {
        getViewState().showFragment(show, shop, isValidationRequired);
    }

    /**
     * A store counts as on stop only when getIsOnStop is non-null and true; a null value is
     * treated like false. All three flags are passed on unchanged to the alert.
     */
    public void onUserPickupShopSelected(StoreOutput shop,
                                         boolean isCloseAfterPick,
                                         boolean isChangingDeliveryMethod,
                                         boolean isValidationRequired
    ) {
        if (shop.getIsOnStop() != null && shop.getIsOnStop()) {
            CityOutput cityOutput = mApplicationSettings.getCity();
            // The option to choose another shop appears only when the city reports more than one
            // store. A count of 3 shows it, while 1, 0 or a null count hides it, and so does a
            // null city.
            boolean isSelectAnotherShopVisible = cityOutput != null &&
                                                 cityOutput.getStoresCount() != null &&
                                                 cityOutput.getStoresCount() > 1;

            getViewState().showStoreOnStopAlert(
                    shop,
                    isCloseAfterPick,
                    isChangingDeliveryMethod,
                    isValidationRequired,
                    isSelectAnotherShopVisible,
                    shop.getOnStopReason()
            );
        } else {
            setUserPickUpStore(shop, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired);
        }
    }

    /**
     * With validation, the store is saved only after the server accepts the cart; without it, the
     * store is saved at once.
     */
    public void setUserPickUpStore(StoreOutput shop,
                                   boolean isCloseAfterPick,
                                   boolean isChangingDeliveryMethod,
                                   boolean isValidationRequired) {
        if (isValidationRequired) {
            validateOrder(shop, isCloseAfterPick, isChangingDeliveryMethod);
        } else {
            confirmStorePick(shop, isCloseAfterPick, isChangingDeliveryMethod);
        }
    }

    private void validateOrder(StoreOutput shop,
                               boolean isCloseAfterPick,
                               boolean isChangingDeliveryMethod) {
        // The cart items are checked against the chosen store, whose id is set on the request
        // after construction.
        CityOutput city = mApplicationSettings.getCity();
        String session = mApplicationSettings.getSession();

        // An empty session is sent as null. This is a pickup order, so delivery is always false.
        ValidateOrderRequest request = new ValidateOrderRequest(
                TextUtils.isEmpty(session) ? null : session,
                city.get_id(),
                false,
                cartManager.getValidateOrderItems());
        request.setStoreId(shop.get_id());

        unSubscribeOnDestroy(mServerApiService.validateOrder(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    getViewState().showLoading(false);
                    // Success needs a non-null response, a non-null status and status.isOk();
                    // anything else falls to the error branches below.
                    if (response != null && response.getStatus() != null && response.getStatus().isOk()) {
                        List<ProductOutput> products = response.getResult().getProducts();

                        // The server's packaging list is stored in the cart before the comparison,
                        // and it stays stored even when the cart-changed alert is shown.
                        cartManager.setPackagingList(response.getResult().getPackagingItems());
                        double changedProductsIdx = cartManager.checkProductsInCart(products, response.getResult().getPackagingItems());
                        // A result of -1 from checkProductsInCart means the cart matches the
                        // server, so the store is saved now. Any other value shows the alert with
                        // the server's products, and the store is not saved on this path.
                        if (changedProductsIdx == -1) {
                            confirmStorePick(shop, isCloseAfterPick, isChangingDeliveryMethod);
                        } else {
                            getViewState().showCartChangedAlert(shop, isCloseAfterPick, isChangingDeliveryMethod, products);
                        }
                    } else if (NetworkHelper.isOrderError(response)) {
                        getViewState().failLoadDialog(response.getStatus().getMessage());
                    } else {
                        getViewState().failLoad();
                    }
                }, e -> {
                    NetworkHelper.logNetworkError(e, this.getClass().getSimpleName());
                    getViewState().showLoading(false);
                    getViewState().failLoad();
                }));
    }

    /**
     * Saves the pickup store, then closes the fragment only when isCloseAfterPick is true. The
     * delivery mode is switched to pickup with CounterStatus.NOTHING only when
     * isChangingDeliveryMethod is true.
     */
    public void confirmStorePick(StoreOutput shop,
                                 boolean isCloseAfterPick,
                                 boolean isChangingDeliveryMethod) {
        mApplicationSettings.setUserPickupStore(shop);
        if (isChangingDeliveryMethod) {
            mApplicationSettings.setIsDelivery(false, CounterStatus.NOTHING);
        }
        // The store button is updated every time, before the optional close.
        getViewState().updateUserStoreButton(shop);
        if (isCloseAfterPick) {
            getViewState().closeFragment();
        }
    }

    /**
     * Rewrites the cart with the validated products before saving the store. It then moves the
     * screen to the cart instead of updating the store button or closing.
     */
    public void confirmStorePickWithChangedProducts(StoreOutput shop,
                                                    boolean isCloseAfterPick,
                                                    boolean isChangingDeliveryMethod,
                                                    List<ProductOutput> validatedProducts) {
        cartManager.replaceProductInCart(validatedProducts);
        mApplicationSettings.setUserPickupStore(shop);
        if (isChangingDeliveryMethod) {
            mApplicationSettings.setIsDelivery(false, CounterStatus.NOTHING);
        }
        getViewState().goToCart();
    }
}
