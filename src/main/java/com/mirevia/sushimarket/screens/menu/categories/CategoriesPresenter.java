/*
 * Loads the menu's category list from the server and drives the category screen's loading,
 * refreshing, empty and failure indicators through the view state. The first attach fetches the
 * list and records the delivery flag and pickup store it was fetched for. Each later attach
 * compares the current settings with that record and fetches again only when they differ. A
 * category id stored with setSelectedCategory is turned into a list position after the next
 * non-empty load, and is then cleared.
 */
package com.mirevia.sushimarket.screens.menu.categories;

import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.CategoryOutput;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetCategoriesMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import java.util.Arrays;

import javax.inject.Inject;

public class CategoriesPresenter extends BasePresenter<CategoriesView> {

    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    ServerApiService mServerApiService;

    /**
     * Pending selection from setSelectedCategory. The next load that returns at least one category
     * uses it and resets it to null.
     */
    private String selectedCategoryId = null;
    /**
     * Mode and store the list on screen was requested for. isShopOrDeliveryMethodChanged reads
     * both fields and updates them.
     */
    private boolean categoriesFetchedForDelivery;
    private StoreOutput shopForFetchedCategories;

    public CategoriesPresenter() {
        // Injection happens in the constructor, so both injected fields are set before any attach
        // callback can use them.
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // getCategories reads the same settings synchronously while building the request, so
        // recording them afterwards still matches what was requested.
        getCategories(false);
        categoriesFetchedForDelivery = mApplicationSettings.getIsDelivery();
        shopForFetchedCategories = mApplicationSettings.getUserPickupStore();
    }

    @Override
    public void attachView(CategoriesView view) {
        // Runs on every attach, including returning to the screen, so a mode or store change made
        // elsewhere causes a reload here.
        super.attachView(view);
        if(isShopOrDeliveryMethodChanged()) {
            getCategories(false);
        }
    }

    /**
     * Returns true when the list must be reloaded, and in that case also saves the current mode
     * and store as the new baseline, so one change causes only one reload. Example: the list was
     * fetched for delivery and the user switches to pickup at store S; the call returns true and
     * the baseline becomes pickup/S, and the next call returns false while S stays selected.
     */
    private boolean isShopOrDeliveryMethodChanged() {

        boolean tempIsDelivery = mApplicationSettings.getIsDelivery();
        StoreOutput tempShop = mApplicationSettings.getUserPickupStore();

        //Delivery
        if(tempIsDelivery) {

            //Not Changed
            if(categoriesFetchedForDelivery == tempIsDelivery) {
                // In delivery mode the pickup store is not compared, so changing only the store
                // never causes a reload.
                return false;
            }
            //Changed
            else {
                categoriesFetchedForDelivery = tempIsDelivery;
                //Save store
                shopForFetchedCategories = tempShop;
                return true;
            }
        }



        //Pickup
        else {
            //Not Changed
            if(categoriesFetchedForDelivery == tempIsDelivery) {

                // Stores are compared by id. If either the current store or the saved store is
                // null the result is true, so while no pickup store is set every attach reloads.
                if(tempShop == null || shopForFetchedCategories == null || ! shopForFetchedCategories.get_id().equals(tempShop.get_id())) {
                    categoriesFetchedForDelivery = tempIsDelivery;
                    shopForFetchedCategories = tempShop;
                    return true;
                }
                else {
                    return false;
                }
            }
            //Changed
            else {
                // Switching from delivery to pickup always reloads, whatever store is set.
                categoriesFetchedForDelivery = tempIsDelivery;
                shopForFetchedCategories = tempShop;
                return true;
            }
        }

    }

    public void getCategories(boolean isRefresh){
        // isRefresh selects the indicator: the refreshing one for true, the full loading one for
        // false. Empty and failure states are cleared before the request is sent.
        getViewState().showRefreshingCategory(isRefresh);
        getViewState().showLoadingCategory(!isRefresh);
        getViewState().showListEmptyCategory(false);
        getViewState().showFailLoadCategory(false);


        GetCategoriesMethodRequest getCategoriesMethodRequest = new GetCategoriesMethodRequest();
        getCategoriesMethodRequest.setParentId("");

        CityOutput userCity = mApplicationSettings.getCity();
        // Without a saved city, an empty city id is sent.
        String userCityId = "";
        if(userCity != null) {
            userCityId = userCity.get_id();
        }
        getCategoriesMethodRequest.setCityId(userCityId);

        boolean isDelivery = mApplicationSettings.getIsDelivery();
        getCategoriesMethodRequest.setIsForDelivery(isDelivery);

        //For pickup, request the categories of the selected store if it is in the current city
        StoreOutput userStore = mApplicationSettings.getUserPickupStore();
        // The store id is added only in pickup mode, and only when the store's city id equals the
        // user's city id. Example: pickup with a store in city A while the user city is B sends no
        // store id.
        if(!isDelivery && userStore != null && userStore.getCityId().equals(userCityId)) {
            getCategoriesMethodRequest.setStoreId(userStore.get_id());
        }


        unSubscribeOnDestroy(mServerApiService.GetCategoriesMethod(getCategoriesMethodRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        getCategoriesMethodResponse -> {
                            getViewState().showRefreshingCategory(false);
                            getViewState().showLoadingCategory(false);
                            // A null response, a missing status, a status that is not ok, or a
                            // missing value array all show the failure state.
                            if (getCategoriesMethodResponse == null || getCategoriesMethodResponse.getStatus() == null || !getCategoriesMethodResponse.getStatus().isOk()
                                || getCategoriesMethodResponse.getResult().getValues() == null) {

                                getViewState().showFailLoadCategory(true);
                            } else {

                                CategoryOutput[] categoryArray = getCategoriesMethodResponse.getResult().getValues();
                                if (categoryArray.length > 0) {
                                    getViewState().setCategories(categoryArray);


                                    // The pending id is compared with each category's
                                    // getSupplierId, and the index of the first match is sent to
                                    // the view; when nothing matches, indexOf(null) gives -1.
                                    // Example: supplier ids ["7", "9"] with pending "9" gives
                                    // position 1.
                                    if(selectedCategoryId != null && !selectedCategoryId.isEmpty()) {
                                        int position = Arrays.asList(categoryArray).indexOf(Arrays.stream(categoryArray)
                                                .filter(s -> s.getSupplierId().equals(selectedCategoryId))
                                                .findFirst()
                                                .orElse(null));

                                        getViewState().selectCategoryById(position);
                                    }

                                    // Cleared after any non-empty result, whether or not it
                                    // matched. An empty result leaves it pending for the next
                                    // load.
                                    selectedCategoryId = null;
                                } else {
                                    getViewState().showListEmptyCategory(true);
                                }
                            }
                        }, throwable -> {

                            // Errors are logged under this class's simple name, then both
                            // indicators are hidden and the failure state is shown.
                            NetworkHelper.logNetworkError(throwable, getClass().getSimpleName());

                            getViewState().showRefreshingCategory(false);
                            getViewState().showLoadingCategory(false);
                            getViewState().showFailLoadCategory(true);
                        }));


    }


    /**
     * Only stores the id; it takes effect when a later getCategories call completes with
     * categories.
     */
    public void setSelectedCategory(String selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }
}
