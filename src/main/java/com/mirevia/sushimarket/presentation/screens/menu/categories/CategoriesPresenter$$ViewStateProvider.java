/*
 * Gives Moxy the view state for CategoriesPresenter; each getViewState call returns a new
 * CategoriesView$$State object, which records commands for its views.
 */
package com.mirevia.sushimarket.presentation.screens.menu.categories;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CategoriesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CategoriesView$$State();
    }
}
