/*
 * Supplies the Moxy view state for ProductPresenter by building a new ProductView$$State, which
 * buffers view commands, on each call.
 */
package com.mirevia.sushimarket.screens.products.adapter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductPresenter$$ViewStateProvider extends ViewStateProvider {

    public MvpViewState<? extends MvpView> getViewState() {
        return new ProductView$$State();
    }
}
