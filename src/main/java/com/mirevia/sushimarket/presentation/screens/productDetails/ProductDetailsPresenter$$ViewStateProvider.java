/*
 * Each call builds a new ProductDetailsView$$State, which records and replays commands for
 * ProductDetailsPresenter's views.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProductDetailsView$$State();
    }
}
