/*
 * Drives the city selection screen: it loads countries from the server, then the cities for the
 * stored country, and leads the user through choosing delivery or pickup for the picked city.
 * Every server call runs through RxUtils.applySchedulers and is registered with
 * unSubscribeOnDestroy, and results reach the view through getViewState. ApplicationSettings holds
 * the selection state shared with the rest of the app (country, city, pickup store, delivery flag,
 * session), which the presenter reads and overwrites. The country, city and store found at first
 * attach are kept so setPreviousCountry can restore them. Loading is chained: getCountries ends by
 * calling getCities, and setCity leads either to the delivery-method alert or to getStoresMethod,
 * which may consult order history before offering a store.
 */
package com.mirevia.sushimarket.presentation.screens.cities;

import com.mirevia.sushimarket.Application;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.enumerations.OrderType;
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
import com.mirevia.sushimarket.core.schemas.responses.GetStoresByCityIdMethodResponse;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CitiesPresenter extends BasePresenter<CitiesView> {
    @Inject
    ServerApiService mServerApiService;
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    CartManager cartManager;

    /**
     * Stays null until a country response with at least one entry arrives; showCountryPicker
     * reports a connection error while it is null.
     */
    private List<Country> countries = null;
    /**
     * Last city list from the server, sent to the view again by setPreviousCountry; it starts as
     * an empty list, so that call never passes null.
     */
    private List<CityOutput> cities = new ArrayList<>();

    /**
     * Snapshot of the selection taken in onFirstViewAttach, used by setPreviousCountry to undo
     * changes when the user backs out without a delivery address.
     */
    private Country prevCountry = null;
    private CityOutput prevCity = null;
    private StoreOutput prevStore = null;

    public CitiesPresenter() {
        // Fills the three @Inject fields from the application component; they are null until this
        // line runs.
        Application.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The snapshot is taken before getCountries, which may store a default country, so the
        // restore point reflects the state on entry to the screen.
        prevCountry = mApplicationSettings.getCountry();
        prevCity = mApplicationSettings.getCity();
        prevStore = mApplicationSettings.getUserPickupStore();

        getCountries(false);
        // Shows an already stored country at once, before the network reply arrives.
        if (mApplicationSettings.getCountry() != null)
            getViewState().showSetCountry(
                    mApplicationSettings.getCountry().getName());
    }

    @SuppressWarnings("WeakerAccess")
    public void getCountries(boolean pullToRefresh) {
        // Resets every status indicator and clears the list; pullToRefresh picks between the
        // pull-to-refresh spinner and the full-screen loader, so only one of them shows.
        hideDialog();
        getViewState().showListEmpty(false);
        getViewState().showFailLoad(false);
        getViewState().clearCities();
        getViewState().showRefreshing(pullToRefresh);
        getViewState().onShowLoading(!pullToRefresh);

        final Observable<GetCountriesResponse> getStoresMethodObservable = mServerApiService
                .GetCountryMethod().compose(RxUtils.applySchedulers());

        unSubscribeOnDestroy(getStoresMethodObservable.subscribe(response -> {
            // A null response, a missing or non-ok status, or a null value list counts as failure,
            // and the cities request is then not made.
            if (response == null || response.getStatus() == null || !response.getStatus().isOk() || response.getResult().getValues() == null) {
                getViewState().showRefreshing(false);
                getViewState().onShowLoading(false);
                getViewState().showFailLoad(true);
                return;
            }

            List<Country> localCountries = response.getResult().getValues();
            if (!localCountries.isEmpty()) {
                countries = localCountries;
                // A country is filled in only when none is stored: with the list [A, B] and no
                // saved country, A becomes the current country and its name is shown.
                if (mApplicationSettings.getCountry() == null) {
                    Country defaultCountry = localCountries.get(0);
                    mApplicationSettings.setCountry(defaultCountry);
                    getViewState().showSetCountry(defaultCountry.getName());
                }
            }

            // The selector appears only when there is a real choice, so a one-country list hides
            // it; an empty list also hides it but still goes on to load cities.
            getViewState().showCountySelector(localCountries.size() > 1);

            List<Mask> masks = response.getResult().getMasks();
            // Masks are saved only when the server sends them; otherwise the previously stored
            // masks stay.
            if (masks != null)
                mApplicationSettings.setMasks(masks.toArray(new Mask[]{}));

            // Cities are requested only after countries succeed, so the city query can use the
            // country chosen above.
            getCities(pullToRefresh);
        }, throwable -> {
            NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());
            getViewState().showRefreshing(false);
            getViewState().onShowLoading(false);
            getViewState().showFailLoad(true);
        }));
    }

    @SuppressWarnings("WeakerAccess")
    public void showChangeCityDialog(CityOutput city) {
        getViewState().showChangeCityDialog(city);
    }

    @SuppressWarnings("WeakerAccess")
    public void hideDialog() {
        getViewState().hideDialog();
    }

    @SuppressWarnings("WeakerAccess")
    public void getCities(boolean pullToRefresh) {
        // Repeats the reset from getCountries because this method is also called on its own, from
        // setCountry.
        hideDialog();
        getViewState().showListEmpty(false);
        getViewState().showFailLoad(false);
        getViewState().clearCities();
        getViewState().showRefreshing(pullToRefresh);
        getViewState().onShowLoading(!pullToRefresh);

        final GetCitiesMethodRequest citiesMethodRequest = new GetCitiesMethodRequest();
        Observable<GetCitiesMethodResponse> getStoresMethodObservable = mServerApiService.GetCitiesMethod(citiesMethodRequest);
        // With a stored country the request carries its code and goes to the by-country endpoint;
        // otherwise the plain endpoint is used with the delivery flag set to false.
        if (mApplicationSettings.getCountry() != null) {
            citiesMethodRequest.setCodeString(mApplicationSettings.getCountry().getCodeString());
            getStoresMethodObservable = mServerApiService.GetCitiesByCountryMethod(citiesMethodRequest);
        } else {
            citiesMethodRequest.setIsForDelivery(false);
        }

        getStoresMethodObservable = getStoresMethodObservable
                .compose(RxUtils.applySchedulers());

        unSubscribeOnDestroy(getStoresMethodObservable.subscribe(response -> {
            // Loaders are hidden before the result is checked, so both the failure and the success
            // paths leave them off.
            getViewState().showRefreshing(false);
            getViewState().onShowLoading(false);
            if (response == null || response.getStatus() == null || !response.getStatus().isOk() || response.getResult().getValues() == null) {
                getViewState().showFailLoad(true);
                return;
            }

            // The server array is wrapped as a list and kept in cities; an empty array shows the
            // empty-list state instead of an empty list.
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

    @SuppressWarnings("WeakerAccess")
    public boolean isShopSelected() {
        StoreOutput store = mApplicationSettings.getUserPickupStore();
        CityOutput city = mApplicationSettings.getCity();

        return store != null && city != null && store.getCityId().equals(city.get_id());
    }

    public void setCity(CityOutput city) {
        // A null city is ignored. Otherwise the cart is emptied and the stored pickup store
        // dropped first, because both belong to the old city.
        if (city != null) {
            cartManager.clear();
            mApplicationSettings.setCity(city);
            mApplicationSettings.resetUserPickupStore();
            // Cities with delivery let the user choose the method first; pickup-only cities go
            // straight to loading their stores.
            if (city.getHasDelivery()) {
                getViewState().showDeliveryMethodAlert();
            } else {
                getStoresMethod();
            }
        }
    }

    private void getStoresMethod() {
        // The request needs the stored city's id, so nothing happens without a city.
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
                    // An invalid response and a transport error both show the no-connection
                    // message; onRetryShopListCheck repeats this call.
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
     * @param availableShops list of shops in selected city
     */
    private void checkStores(StoreOutput[] availableShops) {
        // Order of preference: a stored pickup store that is in this city's list, then for
        // authorized users the first matching pickup store from order history, then the manual
        // picker.
        StoreOutput previouslySelectedStore = mApplicationSettings.getUserPickupStore();
        if (previouslySelectedStore != null) {
            for (StoreOutput store : availableShops) {
                if (store.get_id().equals(previouslySelectedStore.get_id())) { // if user has selected store from current city
                    getViewState().showConfirmPrevShopDialog(store);
                    return;
                }
            }
        }

        if (mApplicationSettings.isAuthorized()) { // get order history to find there last selected store in current city
            getOrderHistoryMethod(availableShops);
        } else {
            getViewState().showShopsPicker();
        }
    }

    /**
     * @param availableShops list of shops in selected city
     */
    private void getOrderHistoryMethod(StoreOutput[] availableShops) {
        // Fetches the user's orders with the stored session; an invalid response shows the
        // internal-server message, a transport error the no-connection message.
        final GetMyOrdersMethodRequest getMyOrdersMethodRequest = new GetMyOrdersMethodRequest();
        getMyOrdersMethodRequest.setSession(mApplicationSettings.getSession());
        unSubscribeOnDestroy(mServerApiService.GetMyOrdersMethod(getMyOrdersMethodRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(getMyOrdersMethodResponse -> {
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
     * @param availableShops list of shops in selected city
     * @param getMyOrdersMethodResponse orders history
     */
    private void searchLastValidOrderHistoryStore(StoreOutput[] availableShops, GetMyOrdersMethodResponse getMyOrdersMethodResponse) {
        // Scans orders in the order the server returns them and stops at the first pickup order
        // from the current city whose store is still in availableShops. Example: orders [delivery
        // in this city, pickup at store S in this city] with S available select S, which is stored
        // and offered for confirmation. With no match the picker opens.
        for (OrderOutput order : getMyOrdersMethodResponse.getResult().getValues()) {
            if (order.getType() == OrderType.PICKUP && order.getCityId().equals(mApplicationSettings.getCity().get_id())) { // if store from current city
                for (StoreOutput store : availableShops) {
                    if (store.get_id().equals(order.getStoreId())) { // if we find such store in available stores in current city
                        mApplicationSettings.setUserPickupStore(store);
                        getViewState().showConfirmPrevShopDialog(store);
                        return;
                    }
                }
            }
        }
        getViewState().showShopsPicker();
    }

    public void onAddressSelected() {
        // Without a saved delivery address the whole selection is rolled back to the first-attach
        // snapshot and a toast explains why; with one, the delivery flag is set and the screen
        // closes.
        if (mApplicationSettings.getUserDeliveryAddress() == null) {
            setPreviousCountry();
            getViewState().showToast(R.string.change_city_address_error);
        } else {
            mApplicationSettings.setIsDelivery(true);
            getViewState().closeActivity();
        }
    }

    public void onCitySelected(CityOutput city) {
        // setCity would empty a non-empty cart, so the user is asked first; with an empty cart the
        // city switches straight away.
        if (cartManager.getProductsCount() > 0) {
            showChangeCityDialog(city);
        } else {
            setCity(city);
        }
    }

    public void onDeliveryMethodPicked(boolean isDelivery) {
        CityOutput city = mApplicationSettings.getCity();
        // getIsOnStop is a nullable Boolean, so it is null-checked before unboxing; a stopped city
        // blocks delivery and shows its reason, while pickup is not blocked here.
        if (isDelivery && city != null && city.getIsOnStop() != null && city.getIsOnStop()) {
            getViewState().showCityStopListDialog(city.getOnStopReason());
        } else {
            setOrderType(isDelivery);
        }
    }

    public void setOrderType(boolean isDelivery) {
        // Delivery asks for an address, passing whether the user is authorized; pickup sets the
        // flag and closes at once if the stored store belongs to the stored city, otherwise it
        // loads the city's stores.
        if (isDelivery) {
            getViewState().showAddressesPicker(mApplicationSettings.isAuthorized());
        } else {
            mApplicationSettings.setIsDelivery(false);
            if (isShopSelected()) {
                getViewState().closeActivity();
            } else {
                getStoresMethod();
            }
        }
    }

    public void onStoreSelectClicked() {
        getViewState().showShopsPicker();
    }

    public void onConfirmPickupShop(StoreOutput store) {
        // Confirming commits pickup mode and the chosen store, then ends the screen.
        mApplicationSettings.setIsDelivery(false);
        mApplicationSettings.setUserPickupStore(store);
        getViewState().closeActivity();
    }

    public void onRetryShopListCheck() {
        getStoresMethod();
    }

    public void setCountry(Country country) {
        // Switching country overwrites the session, empties the cart and resets the city, since
        // all were tied to the old country, then cities reload in pull-to-refresh mode.
        mApplicationSettings.setCountry(country);
        mApplicationSettings.setSession("");
        cartManager.clear();
        mApplicationSettings.resetCity();
        getCities(true);
    }

    public void showCountryPicker() {
        // countries stays null until a successful non-empty country response, so the picker cannot
        // open before that.
        if (countries == null) {
            getViewState().showError(R.string.server_no_connection);
            return;
        }
        getViewState().showCountries(countries);
    }

    public void setPreviousCountry() {
        // Restores the snapshot field by field; a null snapshot value becomes a reset call rather
        // than being stored. The city list is sent again because getCities clears the view's list.
        mApplicationSettings.setCountry(prevCountry);
        if (prevCity == null)
            mApplicationSettings.resetCity();
        else
            mApplicationSettings.setCity(prevCity);

        if (prevStore == null)
            mApplicationSettings.resetUserPickupStore();
        else
            mApplicationSettings.setUserPickupStore(prevStore);

        getViewState().setCities(cities);
    }
}
