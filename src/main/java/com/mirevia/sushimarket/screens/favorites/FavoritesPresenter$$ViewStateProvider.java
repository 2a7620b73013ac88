/*
 * Supplies the Moxy view state for the favorites presenter, returning a new FavoritesView$$State
 * on each getViewState call.
 */
package com.mirevia.sushimarket.screens.favorites;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FavoritesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FavoritesView$$State();
    }
}
