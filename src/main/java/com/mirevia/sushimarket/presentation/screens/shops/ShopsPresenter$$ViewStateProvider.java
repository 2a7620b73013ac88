/*
 * Hands Moxy a new ShopsView$$State each time a ShopsPresenter needs a view state to record and
 * replay view commands.
 */
package com.mirevia.sushimarket.presentation.screens.shops;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ShopsPresenter$$ViewStateProvider extends ViewStateProvider {
    public ShopsPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ShopsView$$State();
    }
}
