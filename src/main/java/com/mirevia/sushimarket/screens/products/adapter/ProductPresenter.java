/*
 * Presenter for a single product. The constructor runs dependency injection and keeps the given
 * ProductOutput. When a view first attaches, the presenter pushes that product once through the
 * view state's showProduct.
 */
package com.mirevia.sushimarket.screens.products.adapter;

import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.presentation.base.BasePresenter;

public class ProductPresenter extends BasePresenter<ProductView> {

    private ProductOutput mProduct;

    ProductPresenter(ProductOutput product) {
        AppController.getComponent().inject(this);
        mProduct = product;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Called only on first attach, so a view that reattaches later does not get the product
        // pushed again by this presenter.
        showProduct();
    }

    private void showProduct() {
        getViewState().showProduct(mProduct);
    }
}
