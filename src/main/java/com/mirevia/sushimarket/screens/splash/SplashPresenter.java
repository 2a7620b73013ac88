/*
 * Drives the splash screen's startup chain. After the intro animation it checks the app version,
 * loads or reuses the country list and validates the saved session. It then asks the view for
 * location permission before settling a city, a delivery or pickup mode and, for pickup, a store.
 * Each step either calls the next one directly or stops at a view command (dialog, picker, error)
 * whose answer re-enters the chain through a public callback such as setCity,
 * onDeliveryMethodPicked, onConfirmPickupShop or onLocationPermissionGranted. Progress is kept in
 * the injected ApplicationSettings (country, session, city, delivery flag, pickup store), so steps
 * read what earlier ones stored instead of passing it along. Each server call's error handler logs
 * the failure and shows the no-connection message, and the chain ends in enter().
 */
package com.mirevia.sushimarket.screens.splash;

import android.location.Location;
import android.text.TextUtils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.enumerations.CounterStatus;
import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.enumerations.SplashAnimationTagType;
import com.mirevia.sushimarket.core.enumerations.UpdateType;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.Mask;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.CheckSessionRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyOrdersMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetNearestCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.responses.GetMyOrdersMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetNearestCitiesMethodResponse;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.services.LocationService;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.SentryHelper;
import com.mirevia.sushimarket.utils.VersionUpdateHelper;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashView> {

    @Inject
    LocationService mLocationService;
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    ServerApiService mServerApiService;
    @Inject
    Basket mBasket;

    /**
     * Set by onShopSelected and read by attachView: once true, every later attach calls enter()
     * again instead of restarting the chain.
     */
    private boolean shopForPickupSelected = false;
    /**
     * Same role as shopForPickupSelected, set by onCitySelected.
     */
    private boolean citySelected = false;

    /**
     * Result of the location permission request: null until onLocationPermissionGranted or
     * onLocationPermissionRefused runs. getStoresMethod reads it to decide whether a missing city
     * can still be found by location.
     */
    private Boolean locationPermissionGranted = null;

    public void ingest(SplashComponent component) {
        component.inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Drops any order id left over before the startup chain begins.
        mApplicationSettings.clearOrderId();

        // Maps the tag string from the application helper to an animation type and hands it to the
        // view.
        SplashAnimationTagType animationTag = SplashAnimationTagType.Companion.from(AppController.getApplicationHelper().getSplashImageTag());
        getViewState().setAnimationView(animationTag);

        // With no animation to play the chain starts at once; otherwise it waits until
        // endPlayingAnimation is called.
        if (animationTag == SplashAnimationTagType.NONE) {
            openDevPanel();
        }
    }

    @Override
    public void attachView(SplashView view) {
        super.attachView(view);

        // A view attached after the user already chose a shop or a city skips the chain and
        // navigates again through enter().
        if (shopForPickupSelected) {
            enter();
        } else if (citySelected) {
            enter();
        }
    }

    /**
     * Entry point once the splash animation ends; it continues with the version check.
     */
    public void endPlayingAnimation() {
        openDevPanel();
    }

    public void getCountry() {
        // The country list is fetched again when the country or the phone masks are missing or
        // empty, when the user is not authorized, or when the settings say the list is due for
        // refresh. Otherwise the chain goes straight to the session check.
        boolean needRequestCountries = mApplicationSettings.getCountry() == null
                || mApplicationSettings.getMasks() == null
                || mApplicationSettings.getMasks().length < 1
                || !mApplicationSettings.isAuthorized()
                || mApplicationSettings.isNeedCountryListUpdate();
        if (!needRequestCountries) {
            checkSession();
        } else {
            unSubscribeOnDestroy(mServerApiService.GetCountryMethod()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(response -> {
                        // Only a response with an OK status and a non-null country list updates
                        // the settings and continues to checkSession.
                        if (response != null && response.getStatus() != null && response.getStatus().isOk()
                                && response.getResult().getValues() != null) {

                            List<Mask> masks = response.getResult().getMasks();
                            if (masks != null) {
                                // Masks are replaced only when the server sent them, so a
                                // previously stored set survives a response without masks.
                                mApplicationSettings.setMasks(masks.toArray(new Mask[0]));
                            }
                            List<Country> countries = response.getResult().getValues();
                            // Stores the country whose code matches the app language, ignoring
                            // case; there is no break, so the last match in the list wins.
                            for (Country country : countries) {
                                if (country.getCountryCode().equalsIgnoreCase(mApplicationSettings.getLang())) {
                                    mApplicationSettings.setCountry(country);
                                }
                            }
                            // Falls back to the first country only when nothing is stored. A
                            // country saved earlier is kept even if no code matches. Example:
                            // countries [A, B], no code equal to the language and no saved country
                            // stores A.
                            if (mApplicationSettings.getCountry() == null && !countries.isEmpty()) {
                                mApplicationSettings.setCountry(countries.get(0));
                            }
                            // Records when the list was refreshed.
                            mApplicationSettings.setCountryListModifiedDate(new Date());
                            checkSession();
                        }
                    }, e -> {
                        NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                        getViewState().showError(R.string.server_no_connection);
                    }));
        }
    }

    private void openDevPanel() {
        getAppVersion();
    }

    public void getAppVersion() {
        // The running version string is classified by VersionUpdateHelper. Only NOTHING continues
        // the chain; both other cases stop here and show the outdated-version message, with the
        // flag telling the view whether the update is required.
        UpdateType updateType = VersionUpdateHelper.INSTANCE.getUpdateType(AppController.getApplicationHelper().getVersion());
        switch (updateType) {
            case NOTHING:
                getCountry();
                break;
            case REQUIRED:
                getViewState().showAppVersionOutdated(true);
                break;
            case NOT_REQUIRED:
                getViewState().showAppVersionOutdated(false);
                break;
        }
    }

    public void checkSession() {
        // Without authorization there is no session to verify, so the chain moves straight to the
        // permission step.
        if (!mApplicationSettings.isAuthorized()) {
            getViewState().checkPermission();
            return;
        }

        // Tags the current step under the ACTION key on the application helper before the request;
        // the other server calls below do the same.
        AppController.getApplicationHelper().setCustomKey("ACTION", "Check session");

        CheckSessionRequest request = new CheckSessionRequest();
        request.setSession(mApplicationSettings.getSession());
        unSubscribeOnDestroy(mServerApiService.CheckSessionMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (NetworkHelper.isResponseValid(response)) {
                        // A null validity flag counts as invalid. In both branches the chain
                        // continues to the permission check; an invalid session is only emptied.
                        if (response.getResult().getSessionIsValid() != null && response.getResult().getSessionIsValid()) {
                            // The stored profile is handed to the Yandex Metrica and Sentry
                            // helpers only when the session is valid.
                            YandexMetricaHelper.sendProfile(mApplicationSettings.getProfile());
                            SentryHelper.setUser(mApplicationSettings.getProfile());
                            getViewState().checkPermission();
                        } else {
                            mApplicationSettings.setSession("");
                            getViewState().checkPermission();
                        }
                    } else {
                        // A response that fails NetworkHelper.isResponseValid shows the
                        // server-side error instead of the no-connection message used for
                        // transport failures.
                        getViewState().showError(R.string.server_internal);
                    }
                }, e -> {
                    NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    public void getLocation() {
        // With a city already stored no position is needed: the server city list is fetched to
        // refresh that city instead.
        if (cityIsSelected()) {
            getCities();
        } else {
            // Asks the location service for the last known position; both a null location and an
            // unavailable service fall back to couldNotDetermineCity.
            mLocationService.requestLastLocation(new LocationService.LocationServiceListener() {
                @Override
                public void onLocationUpdate(Location location) {
                    if (location != null) {
                        // The position is saved in the settings before the nearest-city lookup.
                        mApplicationSettings.setLastLocation(location);
                        getNearestCity(location);
                    } else {
                        couldNotDetermineCity();
                    }
                }

                @Override
                public void onLocationUnavailable() {
                    couldNotDetermineCity();
                }
            });
        }
    }

    public void selectCity(CityOutput cityOutput) {
        // A non-empty basket stops here and hands the city to the view's warning dialog; only an
        // empty basket goes straight to setCity, which clears the basket.
        if (mBasket.getProductsCount() > 0) {
            getViewState().showDialogBasketNotEmpty(cityOutput);
            return;
        }
        setCity(cityOutput);
    }

    public void setCity(CityOutput cityOutput) {
        // A non-null city resets the basket and switches the delivery flag to pickup before the
        // city is stored. With null the stored city is kept, and checkDeliveryMethod still runs,
        // which may then fall back to a location lookup.
        if (cityOutput != null) {
            mBasket.clear();
            mApplicationSettings.setIsDelivery(false);
            mApplicationSettings.setCity(cityOutput);
        }
        checkDeliveryMethod();
    }

    void checkDeliveryMethod() {
        // Cities without delivery go straight to the pickup store flow. For delivery cities the
        // saved delivery choice is reused unless the settings ask for the alert to be shown again.
        if (mApplicationSettings.getCity() != null && mApplicationSettings.getCity().getHasDelivery()) {
            //city has delivery: ask the user how to receive the order
            if (mApplicationSettings.needShowDeliveryMethodAlert()) {
                getViewState().showDeliveryMethodAlert();
            } else {
                onDeliveryMethodPicked(mApplicationSettings.getIsDelivery());
            }
        } else {
            getStoresMethod();
        }
    }

    private void getStoresMethod() {
        AppController.getApplicationHelper().setCustomKey("ACTION", "Get stores");

        // Reached with no stored city, for example after setCity(null) on a fresh install. A
        // granted permission retries the location lookup; otherwise the user is asked to pick a
        // city.
        if (mApplicationSettings.getCity() == null) {
            if (locationPermissionGranted) {
                getLocation();
            } else {
                couldNotDetermineCity();
            }
            return;
        }

        GetStoresByCityIdMethodRequest request = new GetStoresByCityIdMethodRequest();
        request.setCityId(mApplicationSettings.getCity().get_id());
        unSubscribeOnDestroy(mServerApiService.GetStoresByCityIdMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (NetworkHelper.isResponseValid(response)) {
                        // The current city's stores decide whether a saved store can be confirmed
                        // or the picker is needed.
                        checkStores(response.getResult().getValues());
                    } else {
                        getViewState().showError(R.string.server_no_connection);
                    }
                }, e -> {
                    NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    private void checkStores(StoreOutput[] newStores) {
        //check saved user store
        StoreOutput userStore = mApplicationSettings.getUserPickupStore();
        // The saved store is matched by id against the fresh list, and the fresh object, not the
        // saved one, goes to the confirmation dialog.
        if (userStore != null) {
            for (StoreOutput store : newStores) {
                if (store.get_id().equals(userStore.get_id())) {
                    getViewState().showConfirmPrevShopDialog(store);
                    return;
                }
            }
        }

        //search order history
        if (!TextUtils.isEmpty(mApplicationSettings.getSession())) {
            // With no saved match, a user with a session may still have a pickup store in the
            // order history; without a session the picker is shown.
            getOrderHistoryMethod(newStores);
        } else {
            getViewState().showShopsPicker();
        }
    }

    private void getOrderHistoryMethod(final StoreOutput[] stores) {
        AppController.getApplicationHelper().setCustomKey("ACTION", "Get order history");

        GetMyOrdersMethodRequest request = new GetMyOrdersMethodRequest();
        request.setSession(mApplicationSettings.getSession());
        unSubscribeOnDestroy(mServerApiService.GetMyOrdersMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (NetworkHelper.isResponseValid(response)) {
                        searchLastValidOrderHistoryStore(stores, response);
                    } else {
                        getViewState().showError(R.string.server_internal);
                    }
                }, e -> {
                    NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    private void searchLastValidOrderHistoryStore(StoreOutput[] stores, GetMyOrdersMethodResponse response) {
        // Orders are scanned in the order the server returned them. The first pickup order in the
        // current city whose store is still in the list is saved as the user's store and offered
        // for confirmation. Example: orders [delivery, pickup at store 7 in another city, pickup
        // at store 3 here], with store 3 in the list, select store 3.
        OrderOutput[] orders = response.getResult().getValues();
        for (OrderOutput order : orders) {
            if (order.getType() == OrderType.PICKUP && order.getCityId().equals(mApplicationSettings.getCity().get_id())) {
                for (StoreOutput newStore : stores) {
                    if (newStore.get_id().equals(order.getStoreId())) {
                        mApplicationSettings.setUserPickupStore(newStore);
                        getViewState().showConfirmPrevShopDialog(newStore);
                        return;
                    }
                }
            }
        }
        // No usable pickup order was found, so the user chooses from the picker.
        getViewState().showShopsPicker();
    }

    public void onDeliveryMethodPicked(boolean isDelivery) {
        CityOutput city = mApplicationSettings.getCity();

        // Delivery in a city marked as stopped shows the stop reason instead of continuing; a
        // pickup choice always goes on to setOrderType.
        if (isDelivery && city != null && city.getIsOnStop() != null && city.getIsOnStop()) {
            getViewState().showCityStopListDialog(city.getOnStopReason());
        } else {
            setOrderType(isDelivery);
        }
    }

    public void setOrderType(boolean isDelivery) {
        // The two-argument setter receives CounterStatus.INCREMENT, unlike the one-argument call
        // in setCity.
        mApplicationSettings.setIsDelivery(isDelivery, CounterStatus.INCREMENT);

        if (isDelivery) {
            //continue enter
            if (mApplicationSettings.getUserPickupStore() == null) {
                enter();
            } else {
                updateUserPickUpStore();
            }
        } else {
            // Pickup continues with the store selection flow.
            getStoresMethod();
        }
    }

    private void updateUserPickUpStore() {
        AppController.getApplicationHelper().setCustomKey("ACTION", "Get stores by id");

        GetStoresByCityIdMethodRequest request = new GetStoresByCityIdMethodRequest();
        request.setCityId(mApplicationSettings.getCity().get_id());
        unSubscribeOnDestroy(mServerApiService.GetStoresByCityIdMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (NetworkHelper.isResponseValid(response)) {
                        StoreOutput pickupStore = null;
                        StoreOutput storeOutput = mApplicationSettings.getUserPickupStore();
                        // The saved store is looked up by id among the city's current stores. A
                        // match replaces it with the fresh object and no match resets it; enter()
                        // runs in both cases.
                        if (storeOutput != null && response.getResult().getValues() != null) {
                            StoreOutput[] stores = response.getResult().getValues();
                            for (StoreOutput store : stores) {
                                if (store.get_id().equals(storeOutput.get_id())) {
                                    pickupStore = store;
                                    break;
                                }
                            }
                        }
                        if (pickupStore != null) {
                            mApplicationSettings.setUserPickupStore(pickupStore);
                        } else {
                            mApplicationSettings.resetUserPickupStore();
                        }
                        enter();
                    } else {
                        getViewState().showError(R.string.server_no_connection);
                    }
                }, e -> {
                    NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    public void enter() {
        // On first run the flag is cleared and the session emptied before the welcome screen;
        // every later run opens the main screen.
        if (mApplicationSettings.getFirstRun()) {
            mApplicationSettings.setFirstRun(false);
            mApplicationSettings.setSession("");
            getViewState().showWelcome();
        } else {
            getViewState().showMain();
        }
    }

    public boolean isShopSelected() {
        StoreOutput store = mApplicationSettings.getUserPickupStore();
        CityOutput city = mApplicationSettings.getCity();
        // A store counts as selected only if it belongs to the stored city, compared by exact id
        // equality.
        return store != null && city != null && store.getCityId().equals(city.get_id());
    }

    public boolean cityIsSelected() {
        return mApplicationSettings.getCity() != null;
    }

    private void getNearestCity(final Location location) {
        AppController.getApplicationHelper().setCustomKey("ACTION", "Get nearest city");

        GetNearestCitiesMethodRequest request = new GetNearestCitiesMethodRequest();
        request.setLatitude(location.getLatitude());
        request.setLongitude(location.getLongitude());

        Observable<GetNearestCitiesMethodResponse> compose;
        // With a known country the country code is added and the country-scoped endpoint is used;
        // otherwise the unscoped endpoint is used.
        if (mApplicationSettings.getCountry() != null) {
            request.setCodeString(mApplicationSettings.getCountry().getCodeString());
            compose = mServerApiService.GetNearestCitiesByCountryMethod(request);
        } else {
            compose = mServerApiService.GetNearestCitiesMethod(request);
        }

        unSubscribeOnDestroy(compose
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // Only the first city of a non-empty OK result is used; an empty list is
                    // treated as a server error.
                    if (response != null
                            && response.getStatus() != null
                            && response.getStatus().isOk()
                            && response.getResult().getValues() != null
                            && response.getResult().getValues().length > 0) {
                        checkNearestCity(response.getResult().getValues()[0]);
                    } else {
                        getViewState().showError(R.string.server_internal);
                    }
                }, e -> {
                    NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    public void couldNotDetermineCity() {
        if (mApplicationSettings.getCity() == null) {
            getViewState().showDialogCouldNotDetermineCity();
        } else {
            getCities();
        }
    }

    public void getCities() {
        AppController.getApplicationHelper().setCustomKey("ACTION", "Get city");

        GetCitiesMethodRequest request = new GetCitiesMethodRequest();
        unSubscribeOnDestroy(mServerApiService.GetCitiesMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (response != null
                            && response.getStatus() != null
                            && response.getStatus().isOk()
                            && response.getResult().getValues() != null
                            && response.getResult().getValues().length > 0) {
                        checkCities(response.getResult().getValues());
                    } else {
                        getViewState().showError(R.string.server_internal);
                    }
                }, e -> {
                    NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    private void checkNearestCity(CityOutput city) {
        // A missing city or an empty id means the location gave no usable city.
        if (city == null || TextUtils.isEmpty(city.get_id())) {
            getViewState().showDialogCouldNotDetermineCity();
        } else {
            // checkCurrentCity shows the choose-city dialog itself when no city is stored or the
            // nearest one differs, and returns true only when the ids match ignoring case. Then
            // the server's copy replaces the stored city and the delivery check continues.
            if (checkCurrentCity(city)) {
                if (mApplicationSettings.getCity().get_id().equalsIgnoreCase(city.get_id())) {
                    mApplicationSettings.setCity(city);
                    checkDeliveryMethod();
                } else {
                    getViewState().showDialogChooseCity(city);
                }
            }
        }
    }

    private boolean checkCurrentCity(CityOutput nearestCity) {
        CityOutput currentCity = mApplicationSettings.getCity();
        // Example: stored id "a1" and nearest "A1" return true; stored "a1" and nearest "b2" show
        // the dialog offering b2 and return false; no stored city shows the dialog and returns
        // false.
        if (currentCity == null || TextUtils.isEmpty(currentCity.get_id())
                || (nearestCity != null && !TextUtils.isEmpty(nearestCity.get_id()) && !currentCity.get_id().equalsIgnoreCase(nearestCity.get_id()))) {
            getViewState().showDialogChooseCity(nearestCity);
            return false;
        }
        return true;
    }

    private void checkCities(CityOutput[] cities) {
        CityOutput currentCity = mApplicationSettings.getCity();
        // The stored city is looked up by id, ignoring case, in the full server list and replaced
        // by the fresh copy. If it is not in the list, both the city and the pickup store are
        // reset and the user must choose again.
        if (currentCity != null && !TextUtils.isEmpty(currentCity.get_id()) && cities != null && cities.length > 0) {
            for (CityOutput city : cities) {
                if (city != null && !TextUtils.isEmpty(city.get_id()) && city.get_id().equalsIgnoreCase(currentCity.get_id())) {
                    mApplicationSettings.setCity(city);
                    checkDeliveryMethod();
                    return;
                }
            }
        }
        mApplicationSettings.resetCity();
        mApplicationSettings.resetUserPickupStore();
        getViewState().showDialogCouldNotDetermineCity();
    }

    public void onStoreSelectClicked() {
        getViewState().showShopsPicker();
    }

    public void onConfirmPickupShop(StoreOutput store) {
        if (store.getIsOnStop() != null && store.getIsOnStop()) {
            CityOutput city = mApplicationSettings.getCity();
            // An unknown store count is treated as one store. Example: storesCount 3 gives
            // hasSeveralStores true; null or 1 gives false.
            int count = (city != null && city.getStoresCount() != null) ? city.getStoresCount() : 1;
            boolean hasSeveralStores = count > 1;
            getViewState().showStoreOnStopAlert(store, hasSeveralStores);
        } else {
            setUserStore(store);
        }
    }

    public void setUserStore(StoreOutput store) {
        // Stores the chosen store and finishes the chain.
        mApplicationSettings.setUserPickupStore(store);
        enter();
    }

    public void onLocationPermissionGranted() {
        // Records the grant so that getStoresMethod can later retry the lookup, then starts the
        // location lookup now.
        locationPermissionGranted = true;
        getLocation();
    }

    public void onLocationPermissionRefused() {
        // Records the refusal. Without a stored city the user is asked to choose one; with one,
        // the city list is refreshed.
        locationPermissionGranted = false;
        couldNotDetermineCity();
    }

    public void onShopSelected() {
        shopForPickupSelected = true;
        enter();
    }

    public void onCitySelected() {
        citySelected = true;
        enter();
    }
}
