/*
 * Lets Moxy create the CartView command state for CartPresenter; each call returns a fresh
 * instance.
 */
package com.mirevia.sushimarket.presentation.screens.cart;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CartPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CartView$$State();
    }
}
