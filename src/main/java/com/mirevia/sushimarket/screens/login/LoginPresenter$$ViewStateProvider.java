/*
 * Each getViewState call builds a new LoginView$$State, the command record Moxy replays to
 * LoginPresenter's views on attach.
 */
package com.mirevia.sushimarket.screens.login;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {
    public LoginPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginView$$State();
    }
}
