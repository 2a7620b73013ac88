/*
 * Gives Moxy the view state for NotificationsPresenter; each getViewState call returns a new
 * NotificationsView$$State object for recording view commands.
 */
package com.mirevia.sushimarket.presentation.screens.notifications;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class NotificationsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NotificationsView$$State();
    }
}
