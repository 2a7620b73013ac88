/*
 * Gives Moxy a new OffersView$$State as OffersPresenter's view state each time getViewState is
 * called.
 */
package com.mirevia.sushimarket.screens.offers;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OffersPresenter$$ViewStateProvider extends ViewStateProvider {
    public OffersPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OffersView$$State();
    }
}
