/*
 * Gives Moxy a new CitiesView$$State each time CitiesPresenter needs a view state.
 */
package com.mirevia.sushimarket.screens.cities;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CitiesPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new CitiesView$$State();
  }
}
