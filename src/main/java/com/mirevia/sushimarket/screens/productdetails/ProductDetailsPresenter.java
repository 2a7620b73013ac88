/*
 * Holds the product shown on the details screen and decides its favourite state. The activity
 * passes the product through setProduct, then triggers onMenuLoaded and addToFavoritePressed. Both
 * read FavoritesManager and push the result to the view through showFavorite on the view state. A
 * toggle also posts a ProductFavoriteStateChangedEvent on the default EventBus so other listeners
 * can refresh.
 */
package com.mirevia.sushimarket.screens.productdetails;

import android.os.Bundle;

import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.events.ProductFavoriteStateChangedEvent;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.presentation.base.BasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView> {

    @Inject
    ServerApiService mServerApiService;

    @Inject
    ApplicationSettings mApplicationSettings;

    @Inject
    FavoritesManager mFavoritesManager;

    private ProductOutput mProduct;

    public ProductDetailsPresenter() {
        super();
        // Fields are injected in the constructor, so FavoritesManager is ready before the activity
        // calls setProduct or any other method.
        AppController.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public void setProduct(ProductOutput pProduct) {
        mProduct = pProduct;
    }

    /**
     * With a null product nothing happens. Otherwise the stored state flips. Only adding sends the
     * "add_favorites" analytics event with the product id, while both adding and removing post the
     * change event afterwards.
     */
    public void addToFavoritePressed() {
        if (mProduct != null) {
            if (mFavoritesManager.isProductFavorite(mProduct.getId())) {
                mFavoritesManager.removeProduct(mProduct);
                getViewState().showFavorite(false);
            } else {
                mFavoritesManager.addProduct(mProduct);
                getViewState().showFavorite(true);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", mProduct.getId());
                AppController.getApplicationHelper().sendEvent("add_favorites", bundle);
            }
            EventBus.getDefault().post(new ProductFavoriteStateChangedEvent(mProduct.getId()));
        }
    }

    /**
     * Shows the current favourite state once the menu exists. With a null product, the icon keeps
     * whatever the menu resource defines.
     */
    public void onMenuLoaded() {
        if (mProduct != null) {
            getViewState().showFavorite(mFavoritesManager.isProductFavorite(mProduct.getId()));
        }
    }
}
