/*
 * Stores the user's country, city, pickup store and delivery flag in ApplicationSettings as the
 * user moves through the screen; setCity and setCountry also clear the basket. Loading is chained:
 * getCountries fetches the countries and input masks, stores the first country if none is stored,
 * and then calls getCities, whose request depends on the stored country. A chosen city goes
 * through onCitySelected and setCity, then either onDeliveryMethodPicked and setOrderType or the
 * store lookup in getStoresMethod and checkStores, which for signed-in users also reads the order
 * history. Every request is bound to the presenter through unSubscribeOnDestroy.
 */
package com.mirevia.sushimarket.screens.cities;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.enumerations.OrderType;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.Country;
import com.mirevia.sushimarket.core.schemas.Mask;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyOrdersMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.responses.GetCitiesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCountriesResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyOrdersMethodResponse;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The city picker: loads countries, then the country's cities; a chosen city asks for the order
 * method and, for pickup, finds the store (the stored one, or the last one ordered from).
 */
public class CitiesPresenter extends BasePresenter<CitiesView> {
    @Inject
    ServerApiService mServerApiService;
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    ApplicationAddresses mApplicationAddresses;
    @Inject
    Basket mBasket;

    /**
     * Null until a non-empty country list arrives, so showCountryPicker can tell that no list is
     * available.
     */
    private Country[] countries = null;
    /**
     * The last city list received; it starts empty and is what setPreviousCountry shows again.
     */
    private List<CityOutput> cities = new ArrayList<>();

    /**
     * The settings on first attach, so setPreviousCountry can restore them if the user backs out.
     */
    private Country prevCountry = null;
    private CityOutput prevCity = null;
    private StoreOutput prevStore = null;

    public CitiesPresenter() {
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Taken before the countries request starts, so a default country stored later by that
        // request is not in the snapshot.
        prevCountry = mApplicationSettings.getCountry();
        prevCity = mApplicationSettings.getCity();
        prevStore = mApplicationSettings.getUserPickupStore();

        getCountries(false);
        // Shows the stored country name at once; when none is stored, the name appears after
        // getCountries picks a default.
        if (mApplicationSettings.getCountry() != null)
            getViewState().showSetCountry(mApplicationSettings.getCountry().getName());
    }

    public void getCountries(boolean pullToRefresh) {
        // Puts the screen into a loading state. A pull-to-refresh shows only the refresh spinner,
        // otherwise only the full loader: getCountries(true) gives showRefreshing(true) and
        // onShowLoading(false).
        hideDialog();
        getViewState().showListEmpty(false);
        getViewState().showFailLoad(false);
        getViewState().clearCities();
        getViewState().showRefreshing(pullToRefresh);
        getViewState().onShowLoading(!pullToRefresh);

        final Observable<GetCountriesResponse> countriesObservable = mServerApiService
                .GetCountryMethod().compose(RxUtils.applySchedulers());

        unSubscribeOnDestroy(countriesObservable.subscribe(response -> {
            // A null response, a missing or non-OK status, or a missing value list all count as a
            // failed load; the cities are then not requested.
            if (response == null || response.getStatus() == null || !response.getStatus().isOk() || response.getResult().getValues() == null) {
                getViewState().showRefreshing(false);
                getViewState().onShowLoading(false);
                getViewState().showFailLoad(true);
                return;
            }

            List<Country> localCountries = response.getResult().getValues();
            // An empty list leaves countries unchanged, which is null on the first load, so
            // showCountryPicker then reports no connection; the cities are still loaded.
            if (!localCountries.isEmpty()) {
                countries = localCountries.toArray(new Country[0]);
                if (mApplicationSettings.getCountry() == null) {
                    // The first country in server order becomes the default only when none is
                    // stored yet.
                    Country defaultCountry = localCountries.get(0);
                    mApplicationSettings.setCountry(defaultCountry);
                    getViewState().showSetCountry(defaultCountry.getName());
                }
            }

            // The selector appears only when there is more than one country to choose from.
            getViewState().showCountySelector(localCountries.size() > 1);

            List<Mask> masks = response.getResult().getMasks();
            // Masks are written only when present; a missing list keeps the masks stored before.
            if (masks != null)
                mApplicationSettings.setMasks(masks.toArray(new Mask[]{}));

            // Cities are loaded only after the countries succeed, because the city request reads
            // the stored country.
            getCities(pullToRefresh);
        }, throwable -> {
            NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
            getViewState().showRefreshing(false);
            getViewState().onShowLoading(false);
            getViewState().showFailLoad(true);
        }));
    }

    public void showChangeCityDialog(CityOutput city) {
        getViewState().showChangeCityDialog(city);
    }

    public void hideDialog() {
        getViewState().hideDialog();
    }

    public void getCities(boolean pullToRefresh) {
        // When reached from getCountries this repeats the same reset, with the same
        // pull-to-refresh choice.
        hideDialog();
        getViewState().showListEmpty(false);
        getViewState().showFailLoad(false);
        getViewState().clearCities();
        getViewState().showRefreshing(pullToRefresh);
        getViewState().onShowLoading(!pullToRefresh);

        final GetCitiesMethodRequest citiesMethodRequest = new GetCitiesMethodRequest();
        // The plain call is prepared first; when a country is stored it is replaced below and
        // never subscribed.
        Observable<GetCitiesMethodResponse> citiesObservable = mServerApiService.GetCitiesMethod(citiesMethodRequest);
        // With a country, the by-country call is used with its code; without one, the plain call
        // is used with the delivery flag off.
        if (mApplicationSettings.getCountry() != null) {
            citiesMethodRequest.setCodeString(mApplicationSettings.getCountry().getCodeString());
            citiesObservable = mServerApiService.GetCitiesByCountryMethod(citiesMethodRequest);
        } else {
            citiesMethodRequest.setIsForDelivery(false);
        }

        unSubscribeOnDestroy(citiesObservable.compose(RxUtils.applySchedulers()).subscribe(response -> {
            // The indicators go off before the response is checked, so success and failure both
            // end with them off.
            getViewState().showRefreshing(false);
            getViewState().onShowLoading(false);
            if (response == null || response.getStatus() == null || !response.getStatus().isOk() || response.getResult().getValues() == null) {
                getViewState().showFailLoad(true);
                return;
            }

            // Arrays.asList gives a fixed-size list backed by the response array.
            cities = Arrays.asList(response.getResult().getValues());
            if (!cities.isEmpty()) {
                getViewState().setCities(cities);
            } else {
                getViewState().showListEmpty(true);
            }
        }, throwable -> {
            NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
            getViewState().showRefreshing(false);
            getViewState().onShowLoading(false);
            getViewState().showFailLoad(true);
        }));
    }

    /**
     * A stored store only counts if it belongs to the stored city.
     */
    public boolean isShopSelected() {
        StoreOutput store = mApplicationSettings.getUserPickupStore();
        CityOutput city = mApplicationSettings.getCity();
        // The ids are compared with equals: a store whose cityId equals the city's id counts, and
        // a store of another city does not.
        return store != null && city != null && store.getCityId().equals(city.get_id());
    }

    /**
     * Changing city empties the basket and drops the pickup store. Delivery cities ask for the
     * order method first; others go straight to the store lookup.
     */
    public void setCity(CityOutput city) {
        if (city != null) {
            mBasket.clear();
            mApplicationSettings.setCity(city);
            // After this, isShopSelected is false until a store of the new city is stored.
            mApplicationSettings.resetUserPickupStore();
            if (city.getHasDelivery()) {
                getViewState().showDeliveryMethodAlert();
            } else {
                getStoresMethod();
            }
        }
    }

    private void getStoresMethod() {
        // getStoresMethod is also reached from setOrderType and the retry action, so it checks for
        // a stored city itself.
        if (mApplicationSettings.getCity() == null) {
            return;
        }
        getViewState().onShowLoading(true);
        final GetStoresByCityIdMethodRequest storesMethodRequest = new GetStoresByCityIdMethodRequest();
        storesMethodRequest.setCityId(mApplicationSettings.getCity().get_id());
        unSubscribeOnDestroy(mServerApiService.GetStoresByCityIdMethod(storesMethodRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(getStoresMethodResponse -> {
                    getViewState().onShowLoading(false);
                    // An invalid response is shown with the same connection message as a failed
                    // request.
                    if (NetworkHelper.isResponseValid(getStoresMethodResponse)) {
                        checkStores(getStoresMethodResponse.getResult().getValues());
                    } else {
                        getViewState().showError(R.string.server_no_connection);
                    }
                }, throwable -> {
                    getViewState().onShowLoading(false);
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    /**
     * The stored store is offered again if it is among the city's stores; otherwise a signed-in
     * user gets the last store ordered from in this city, and a guest the store picker.
     */
    private void checkStores(StoreOutput[] availableShops) {
        StoreOutput previouslySelectedStore = mApplicationSettings.getUserPickupStore();
        if (previouslySelectedStore != null) {
            for (StoreOutput store : availableShops) {
                // The match is by id, and the store offered is the one from the fresh list, not
                // the stored object.
                if (store.get_id().equals(previouslySelectedStore.get_id())) {
                    getViewState().showConfirmPrevShopDialog(store);
                    return;
                }
            }
        }

        if (mApplicationSettings.isAuthorized()) {
            getOrderHistoryMethod(availableShops);
        } else {
            getViewState().showShopsPicker();
        }
    }

    private void getOrderHistoryMethod(StoreOutput[] availableShops) {
        final GetMyOrdersMethodRequest getMyOrdersMethodRequest = new GetMyOrdersMethodRequest();
        // The stored session is sent with the order history request.
        getMyOrdersMethodRequest.setSession(mApplicationSettings.getSession());
        unSubscribeOnDestroy(mServerApiService.GetMyOrdersMethod(getMyOrdersMethodRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(getMyOrdersMethodResponse -> {
                    // An invalid history response shows the internal server message, unlike the
                    // stores call, which shows the connection message.
                    if (NetworkHelper.isResponseValid(getMyOrdersMethodResponse)) {
                        searchLastValidOrderHistoryStore(availableShops, getMyOrdersMethodResponse);
                    } else {
                        getViewState().showError(R.string.server_internal);
                    }
                }, throwable -> {
                    NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
                    getViewState().showError(R.string.server_no_connection);
                }));
    }

    /**
     * The first pickup order in this city whose store is still listed gives the store; without
     * one, the store picker opens.
     */
    private void searchLastValidOrderHistoryStore(StoreOutput[] availableShops, GetMyOrdersMethodResponse getMyOrdersMethodResponse) {
        for (OrderOutput order : getMyOrdersMethodResponse.getResult().getValues()) {
            if (order.getType() == OrderType.PICKUP && order.getCityId().equals(mApplicationSettings.getCity().get_id())) {
                for (StoreOutput store : availableShops) {
                    if (store.get_id().equals(order.getStoreId())) {
                        // Unlike checkStores, this path stores the found store before asking the
                        // user to confirm it.
                        mApplicationSettings.setUserPickupStore(store);
                        getViewState().showConfirmPrevShopDialog(store);
                        return;
                    }
                }
            }
        }
        getViewState().showShopsPicker();
    }

    public void onCitySelected(CityOutput city) {
        // A non-empty basket needs confirmation first, because setCity clears it.
        if (mBasket.getProductsCount() > 0) {
            showChangeCityDialog(city);
        } else {
            setCity(city);
        }
    }

    public void onDeliveryMethodPicked(boolean isDelivery) {
        CityOutput city = mApplicationSettings.getCity();
        // Only delivery is blocked by a stopped city; a null flag counts as not stopped.
        if (isDelivery && city != null && city.getIsOnStop() != null && city.getIsOnStop()) {
            // The dialog gets the city's stop reason text; the order method is not changed.
            getViewState().showCityStopListDialog(city.getOnStopReason());
        } else {
            setOrderType(isDelivery);
        }
    }

    public void setOrderType(boolean isDelivery) {
        // The flag is stored before the branch, so it is kept even if the store lookup that
        // follows fails.
        mApplicationSettings.setIsDelivery(isDelivery);
        // Delivery closes at once; pickup closes when a store of this city is stored, otherwise
        // the stores are fetched.
        if (isDelivery || isShopSelected()) {
            getViewState().closeActivity();
        } else {
            getStoresMethod();
        }
    }

    public void onStoreSelectClicked() {
        getViewState().showShopsPicker();
    }

    public void onConfirmPickupShop(StoreOutput store) {
        // Confirming a store also sets the order method to pickup, whatever was stored before.
        mApplicationSettings.setIsDelivery(false);
        mApplicationSettings.setUserPickupStore(store);
        getViewState().closeActivity();
    }

    public void onRetryShopListCheck() {
        // Repeats the whole lookup, including the check for a previously stored store.
        getStoresMethod();
    }

    /**
     * A new country invalidates the session, the basket and the city; the cities then reload.
     */
    public void setCountry(Country country) {
        mApplicationSettings.setCountry(country);
        mApplicationSettings.setSession("");
        mBasket.clear();
        mApplicationSettings.resetCity();
        // true picks the pull-to-refresh style, so only the refresh spinner shows while the cities
        // reload.
        getCities(true);
    }

    public void showCountryPicker() {
        // countries stays null until a non-empty country list has arrived, for example after a
        // failed first load.
        if (countries == null) {
            getViewState().showError(R.string.server_no_connection);
            return;
        }
        getViewState().showCountries(countries);
    }

    public void setPreviousCountry() {
        mApplicationSettings.setCountry(prevCountry);
        // A null snapshot is restored by resetting the setting rather than by storing null.
        if (prevCity == null)
            mApplicationSettings.resetCity();
        else
            mApplicationSettings.setCity(prevCity);

        if (prevStore == null)
            mApplicationSettings.resetUserPickupStore();
        else
            mApplicationSettings.setUserPickupStore(prevStore);

        // The list shown is whatever getCities last received; no request is made for the restored
        // country.
        getViewState().setCities(cities);
    }
}
