/*
 * Creates the InviteFriendView state that records and replays view commands for
 * InviteFriendPresenter.
 */
package com.mirevia.sushimarket.presentation.screens.inviteFriend;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InviteFriendPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InviteFriendView$$State();
    }
}
