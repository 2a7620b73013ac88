/*
 * Loads the user's favorite products from the server for the current city and delivery mode, and
 * tells FavoritesView what to show. attachView reloads on every attach, and removeFavorite edits
 * FavoritesManager and then reloads. getProducts builds a request from the saved favorite ids, the
 * city and, for pickup, the chosen store. On a valid response, FavoritesManager validates its list
 * against the returned products, and the view gets a map marking which favorites came back.
 * Progress, empty and failure states are switched through the view state around the request.
 */
package com.mirevia.sushimarket.presentation.screens.favorites;

import com.mirevia.sushimarket.Application;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsByIdsMethodRequest;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class FavoritesPresenter extends BasePresenter<FavoritesView> {

    @Inject
    FavoritesManager mFavoritesManager;
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    ServerApiService mServerService;

    /**
     * Dependencies are injected in the constructor because the presenter binder creates this class
     * with a plain new. This way the fields are set before any view attaches.
     */
    public FavoritesPresenter(){
        Application.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach(){
        super.onFirstViewAttach();
    }

    @Override
    public void attachView(FavoritesView view) {
        super.attachView(view);
        // Reloads on every attach, including a reattach after recreation, so each new view gets
        // fresh data. onFirstViewAttach only calls the superclass.
        getProducts();
    }

    public void hideDialog (){
        getViewState().hideDialog();
    }

    public boolean isDelivery() { return mApplicationSettings.getIsDelivery(); }

    public void removeFavorite(ProductOutput product){
        // If the removed product was the last favorite, the reload takes the empty branch: the
        // list is cleared and no request is sent.
        mFavoritesManager.removeProduct(product);
        getProducts();
    }

    public void getProducts(){
        // With no city selected the method returns without touching the view, so no progress,
        // empty or failure state is shown.
        if (mApplicationSettings.getCity() == null){
            return;
        }
        GetProductsByIdsMethodRequest request = new GetProductsByIdsMethodRequest();
        request.setCityId(mApplicationSettings.getCity().get_id());

        String[] ids = mFavoritesManager.getFavoritesIds().toArray(new String[mFavoritesManager.getFavoritesIds().size()]);
        if (ids.length > 0){
            // The stale empty and failure views are hidden before the spinner appears, so only the
            // progress bar shows while loading.
            getViewState().showEmptyList(false);
            getViewState().showFailLoad(false);
            getViewState().showProgressBar(true);

            request.setProductIds(ids);

            var isDelivery = mApplicationSettings.getIsDelivery();

            request.setIsForDelivery(isDelivery);
            request.setCityId(mApplicationSettings.getCity().get_id());
            var store = mApplicationSettings.getUserPickupStore();
            // A store id is sent only in pickup mode, and only when the saved store belongs to the
            // current city. For example, if the user moved from city X to city Y while keeping a
            // store in X, the request carries no store id.
            if (!isDelivery && store != null && store.getCityId().equals(mApplicationSettings.getCity().get_id())) {
                request.setStoreId(store.get_id());
            }

            unSubscribeOnDestroy(
                    mServerService.GetProductsByIdsMethod(request)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(response -> {
                                getViewState().showProgressBar(false);
                                // A response that fails NetworkHelper.isResponseValid shows the
                                // failure view. A valid response with no products shows the empty
                                // view instead.
                                if (NetworkHelper.isResponseValid(response)){
                                    ProductOutput[] products = response.getResult().getValues();
                                    if (products != null && products.length > 0){
                                        // The favorites are validated against the server products
                                        // before the map is built, so getFavoritesWithStatus reads
                                        // the list after validation.
                                        mFavoritesManager.validateFavorites(response.getResult().getValues());
                                        getViewState().setFavorites(getFavoritesWithStatus(response.getResult().getValues()));
                                    }else{
                                        getViewState().showEmptyList(true);
                                    }
                                }else{
                                    getViewState().showFailLoad(true);
                                }
                            }, error ->{
                                // A network error is logged with this class's simple name, and
                                // then handled like an invalid response. The progress bar is
                                // hidden on every path.
                                NetworkHelper.logNetworkError(error, this.getClass().getSimpleName());
                                getViewState().showProgressBar(false);
                                getViewState().showFailLoad(true);
                            })
            );
        }else{
            getViewState().setFavorites(null);
            getViewState().showEmptyList(true);
        }
    }

    /**
     * Maps each saved favorite to whether the server returned a product with the same id. For
     * example, with favorites A (id 1) and B (id 2) and a server reply holding only id 2, the
     * result is {A=false, B=true}. The keys are FavoritesManager's own objects, not the server
     * copies. The comparator needs a non-null name and id on every favorite.
     */
    private Map<ProductOutput, Boolean> getFavoritesWithStatus(ProductOutput[] products) {
        // Entries are sorted by name, then by id, so favorites that share a name keep their own entries.
        var result = (new TreeMap<ProductOutput, Boolean>((o1, o2) -> {
            int byName = o1.getName().compareTo(o2.getName());
            return byName != 0 ? byName : o1.getId().compareTo(o2.getId());
        }));

        for (var favorite: mFavoritesManager.getFavoritesList()) {
            // false is stored first and replaced on a match. Two favorites with the same name and
            // id count as one key, so the later one overwrites the earlier.
            result.put(favorite, false);
            // Linear scan of the products for each favorite; the loop stops at the first product
            // whose id matches.
            for (var product: products) {
                if (favorite.getId().equals(product.getId())) {
                    result.put(favorite, true);
                    break;
                }
            }
        }

        return result;
    }
}
