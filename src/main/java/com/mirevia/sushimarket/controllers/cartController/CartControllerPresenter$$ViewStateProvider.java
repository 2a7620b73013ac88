/*
 * Gives CartControllerPresenter a new CartControllerView$$State on every getViewState call.
 */
package com.mirevia.sushimarket.controllers.cartController;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CartControllerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CartControllerView$$State();
    }
}
