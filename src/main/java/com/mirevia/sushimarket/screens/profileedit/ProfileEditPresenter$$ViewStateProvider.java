/*
 * Returns a new ProfileEditView$$State on each getViewState call, which Moxy uses as the
 * presenter's view state.
 */
package com.mirevia.sushimarket.screens.profileedit;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProfileEditPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProfileEditView$$State();
  }
}
