/*
 * Gives Moxy a new NotificationsView$$State for the presenter, through which every view call is
 * routed.
 */
package com.mirevia.sushimarket.screens.notifications;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class NotificationsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new NotificationsView$$State();
  }
}
