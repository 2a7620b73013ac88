/*
 * Gives Moxy a new CategoriesView$$State, which records and replays view commands sent by
 * CategoriesPresenter.
 */
package com.mirevia.sushimarket.screens.menu.categories;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CategoriesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CategoriesView$$State();
    }
}
