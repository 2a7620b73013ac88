/*
 * Gives Moxy the view state for OffersPresenter; each getViewState call returns a new
 * OffersView$$State object for recording view commands.
 */
package com.mirevia.sushimarket.presentation.screens.offers;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OffersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OffersView$$State();
    }
}
