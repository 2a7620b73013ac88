/*
 * Gives Moxy a fresh ProductDetailsView$$State whenever a view state is requested for
 * ProductDetailsPresenter.
 */
package com.mirevia.sushimarket.screens.productdetails;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProductDetailsView$$State();
    }
}
