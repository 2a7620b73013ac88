/*
 * Drives the favorites screen: on every view attach it sends the locally saved favorite ids to the
 * server for the current city and delivery mode, then pushes an availability map to the view. The
 * server result first updates the favorites manager, and then each local favorite is marked
 * available when its id appears in that result. All view calls go through the Moxy view state, so
 * the progress, empty and failure flags also reach a view that attaches later. Cart actions and
 * the delivery flag are passed straight through to the basket and the settings.
 */
package com.mirevia.sushimarket.screens.favorites;

import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsByIdsMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class FavoritesPresenter extends BasePresenter<FavoritesView> {
    
    /**
     * These four fields are filled in by the constructor through the application component, and
     * every method below assumes they are set.
     */
    @Inject
    ApplicationSettings mApplicationSettings;
    @Inject
    FavoritesManager    mFavoritesManager;
    @Inject
    Basket              mBasket;
    @Inject
    ServerApiService    mServerService;
    
    public FavoritesPresenter() {
        // Injection runs inside the constructor, so the fields are set before any view can be
        // attached to this presenter.
        AppController.getComponent().inject(this);
    }
    
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }
    
    @Override
    public void attachView(FavoritesView view) {
        super.attachView(view);
        
        // Reloads on every attach, not only the first one, so a returning view gets the current
        // favorites and their availability.
        getProducts();
    }
    
    /**
     * request for hiding dialog in the fragment container fragment
     */
    public void hideDialog() {
        // Routed through the view state, so the request is also recorded when no view is attached.
        getViewState().hideDialog();
    }
    
    /**
     * @return is delivery flag
     */
    public boolean isDelivery() {
        return mApplicationSettings.getIsDelivery();
    }
    
    /**
     * remove product from the favorites
     *
     * @param product Product what needed to remove
     */
    public void removeFavorite(ProductOutput product) {
        mFavoritesManager.removeProduct(product);
        // The list is reloaded right after removal, so when the last favorite is removed,
        // getProducts takes its empty branch and clears the view.
        getProducts();
    }
    
    /**
     * getting products from the server by the id
     */
    public void getProducts() {
        // Without a selected city nothing is requested, and the view keeps its current flags,
        // including any progress or error state.
        if (mApplicationSettings.getCity() == null) {
            return;
        }
        GetProductsByIdsMethodRequest request = new GetProductsByIdsMethodRequest();
        request.setCityId(mApplicationSettings.getCity()
                                              .get_id());
        
        // The ids are copied into an array sized to the id collection; an empty collection skips
        // the server call.
        String[] favoritesIds = mFavoritesManager.getFavoritesIds()
                                                 .toArray(new String[mFavoritesManager.getFavoritesIds()
                                                                                      .size()]);
        if (favoritesIds.length > 0) {
            // The empty and failure flags are cleared and the spinner is shown before the request,
            // so an earlier outcome does not stay on screen during the load.
            getViewState().showEmptyList(false);
            getViewState().showFailLoad(false);
            
            getViewState().showProgressBar(true);
            
            request.setProductIds(favoritesIds);
            boolean isDelivery = mApplicationSettings.getIsDelivery();
            request.setIsForDelivery(isDelivery);
            request.setCityId(mApplicationSettings.getCity()
                                                  .get_id());
            
            StoreOutput userPickupStore = mApplicationSettings.getUserPickupStore();
            // A store id is added only in pickup mode, and only when the saved pickup store
            // belongs to the current city; for example, pickup with a store in another city sends
            // no store id.
            if (!isDelivery && (userPickupStore != null) && userPickupStore.getCityId()
                                                                           .equals(mApplicationSettings.getCity()
                                                                                                        .get_id())) {
                request.setStoreId(userPickupStore.get_id());
            }
            
            // The subscription is registered with the base presenter's unSubscribeOnDestroy, and
            // both callbacks hide the progress bar before showing any outcome.
            unSubscribeOnDestroy(mServerService.GetProductsByIdsMethod(request)
                                               .compose(RxUtils.applySchedulers())
                                               .subscribe(response -> {
                                                   getViewState().showProgressBar(false);
                                                   // An invalid response and a thrown error both end in
                                                   // the failure message, and only a valid response
                                                   // reaches the product check.
                                                   if (NetworkHelper.isResponseValid(response)) {
                                                       ProductOutput[] serverProducts = response.getResult()
                                                                                                .getValues();
                                                       if (serverProducts != null && serverProducts.length > 0) {
                                                           // The manager is updated with the server products
                                                           // before the status map is built, so
                                                           // getFavoritesWithStatus reads the favorites list as
                                                           // it stands after that update.
                                                           mFavoritesManager.validateFavorites(
                                                               response.getResult()
                                                                       .getValues());
                                                           getViewState().setFavorites(
                                                               getFavoritesWithStatus(response.getResult()
                                                                                              .getValues()));
                                                       } else {
                                                           // A valid response with a null or empty product
                                                           // array shows the empty message, even though local
                                                           // ids were sent.
                                                           getViewState().showEmptyList(true);
                                                       }
                                                   } else {
                                                       getViewState().showFailLoad(true);
                                                   }
                                               }, throwable -> {
                                                   NetworkHelper.logNetworkError(throwable, this.getClass()
                                                                                                .getSimpleName());
                                                   getViewState().showProgressBar(false);
                                                   getViewState().showFailLoad(true);
                                               }));
        } else {
            // When there are no saved ids, the view gets a null map together with the empty
            // message.
            getViewState().setFavorites(null);
            getViewState().showEmptyList(true);
        }
    }
    
    /**
     * getting favorites products from server and check which the favorite products from the server is available
     *
     * @param favoritesOnServer favorite products returned by the server
     *
     * @return Map product:isAvailable
     */
    private Map<ProductOutput, Boolean> getFavoritesWithStatus(ProductOutput[] favoritesOnServer) {
        // Sorted by product name. Products with equal names are ordered by id.
        Map<ProductOutput, Boolean> favoritesStatusMap =
            new TreeMap<ProductOutput, Boolean>((product1, product2) -> {
                // The id tie-break keeps two different products with the same name as separate
                // keys; for two products named Roll with ids b and a, id a comes first, while
                // entries equal in both name and id collapse into one key.
                int byName = product1.getName()
                                     .compareTo(product2.getName());
                return byName != 0 ? byName : product1.getId()
                                                      .compareTo(product2.getId());
            });
        // The keys are the local favorite objects, not the server ones; each key starts as false
        // and turns true when any server product has the same id, so every local item is checked
        // against the whole server array.
        for (ProductOutput localFav : mFavoritesManager.getFavoritesList()) {
            favoritesStatusMap.put(localFav, false);
            for (ProductOutput serverFav : favoritesOnServer) {
                if (localFav.getId()
                            .equals(serverFav.getId())) {
                    favoritesStatusMap.put(localFav, true);
                    break;
                }
            }
        }
        return favoritesStatusMap;
    }
    
    /**
     * adding product to the cart
     */
    public void addToCart(ProductOutput productOutput) {
        // The delivery flag in effect at the moment of the call is passed with each addition.
        mBasket.addProduct(productOutput, mApplicationSettings.getIsDelivery());
    }
    
    /**
     * decrease product count from the cart
     */
    public void decreaseCart(ProductOutput productOutput) {
        mBasket.decreaseProductCount(productOutput);
    }
    
    /**
     * get product count in the cart
     *
     * @param productId ID of the product what needed to get count in the cart
     *
     * @return Count of the product in the cart
     */
    public int getProductCount(String productId) {
        return mBasket.getProductCount(productId);
    }
}
