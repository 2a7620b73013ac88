/*
 * Supplies Moxy with a new SplashView$$State each time a view state is requested for
 * SplashPresenter.
 */
package com.mirevia.sushimarket.screens.splash;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SplashView$$State();
    }
}
