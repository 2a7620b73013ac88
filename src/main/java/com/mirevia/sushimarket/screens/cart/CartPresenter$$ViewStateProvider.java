/*
 * Gives Moxy the view state for the cart presenter: each getViewState call returns a new
 * CartView$$State instance.
 */
package com.mirevia.sushimarket.screens.cart;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CartPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CartView$$State();
    }
}
