/*
 * Returns a new MenuView$$State on each getViewState call; that object queues and forwards calls
 * meant for a MenuView.
 */
package com.mirevia.sushimarket.screens.menu;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MenuPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new MenuView$$State();
  }
}
