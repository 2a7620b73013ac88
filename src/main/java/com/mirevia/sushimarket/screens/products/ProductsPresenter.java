/*
 * Loads the products of one category for the user's current city and pushes the result to
 * ProductsView. The fragment sets the category with setProduct, and the load runs once, on the
 * first view attach, so the category must be set first. The request is built from
 * ApplicationSettings (city, delivery mode, pickup store) and sent through ServerApiService. Every
 * path ends in either setProducts or a message. Click streams passed to productClick become
 * showProductDetails commands, and both kinds of subscription go to unSubscribeOnDestroy.
 */
package com.mirevia.sushimarket.screens.products;

import android.text.TextUtils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ProductsPresenter extends BasePresenter<ProductsView> {

    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    ServerApiService mServerApiService;
    /**
     * Starting from an empty string means a presenter that never receives a category fails the
     * check in getProduct and shows list_empty; setProduct(null) has the same effect through
     * TextUtils.isEmpty.
     */
    private String mCategoryId = "";

    ProductsPresenter() {

        // Injection happens in the constructor, so the fields are set before onFirstViewAttach can
        // use them.
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {

        super.onFirstViewAttach();
        getProduct();
    }

    public void setProduct(String mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    private void getProduct() {

        getViewState().showLoading(true);
        // Sending the empty string resource replaces any earlier message, because only the latest
        // showMessage is kept.
        getViewState().showMessage(R.string.empty);

        GetProductsMethodRequest getProducts = new GetProductsMethodRequest();

        CityOutput cityOutput = mApplicationSettings.getCity();

        // The request is sent only when there is a city with a non-empty id and a non-empty
        // category.
        if (cityOutput != null && !TextUtils.isEmpty(cityOutput.get_id()) && !TextUtils.isEmpty(mCategoryId)) {
            getProducts.setCityId(cityOutput.get_id());
            getProducts.setCategoryId(mCategoryId);

            boolean isDelivery = mApplicationSettings.getIsDelivery();
            getProducts.setIsForDelivery(isDelivery);
            getProducts.setSearchString("");

            StoreOutput storeOutput = mApplicationSettings.getUserPickupStore();
            // A store id is sent only for pickup, and only when the saved store belongs to the
            // current city. For example, a store picked in one city is left out after the user
            // switches to another city.
            if (!isDelivery && storeOutput != null && storeOutput.getCityId().equals(cityOutput.get_id())) {
                getProducts.setStoreId(storeOutput.get_id());
            }

            unSubscribeOnDestroy(mServerApiService.GetProductsMethod(getProducts).compose(RxUtils.applySchedulers())
                    .subscribe(response -> {
                        getViewState().showLoading(false);
                        // A missing response or status is shown as a server_internal message.
                        if (response == null || response.getStatus() == null) {
                            getViewState().showMessage(R.string.server_internal);
                            return;
                        }
                        // A status that is not OK, or a result without values, is shown as
                        // list_load_failed.
                        if (!response.getStatus().isOk() || response.getResult().getValues() == null) {
                            getViewState().showMessage(R.string.list_load_failed);
                            return;
                        }

                        ProductOutput[] products = response.getResult().getValues();

                        // An empty array leads to list_empty, so setProducts never receives zero
                        // products.
                        if (products.length > 0) {
                            getViewState().setProducts(products);
                        } else {
                            getViewState().showMessage(R.string.list_empty);
                        }
                    }, e -> {

                        // Every error is logged under this class's simple name and shown to the
                        // user as server_no_connection.
                        NetworkHelper.logNetworkError(e, getClass().getSimpleName());
                        getViewState().showLoading(false);
                        getViewState().showMessage(R.string.server_no_connection);
                    }));
        } else getViewState().showMessage(R.string.list_empty);
    }

    public void productClick(Observable<ProductOutput> productClick) {
        // Each call adds another subscription, and each emitted product becomes one
        // showProductDetails command.
        unSubscribeOnDestroy(productClick.subscribe(product -> getViewState().showProductDetails(product)));
    }
}
