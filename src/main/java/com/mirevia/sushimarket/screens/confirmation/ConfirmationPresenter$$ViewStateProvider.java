/*
 * Gives Moxy the view state for the confirmation presenter; each getViewState call builds a new
 * ConfirmationView$$State, so no state object is shared between calls.
 */
package com.mirevia.sushimarket.screens.confirmation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ConfirmationPresenter$$ViewStateProvider extends ViewStateProvider {
    public ConfirmationPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConfirmationView$$State();
    }
}
