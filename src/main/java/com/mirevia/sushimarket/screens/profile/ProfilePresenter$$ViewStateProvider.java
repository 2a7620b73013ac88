/*
 * Gives the Moxy framework a fresh ProfileView$$State each time it asks for the profile
 * presenter's view state.
 */
package com.mirevia.sushimarket.screens.profile;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    public ProfilePresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileView$$State();
    }
}
