/*
 * Supplies Moxy with the view state for InviteFriendPresenter; each call returns a fresh
 * InviteFriendView$$State, which buffers and replays view commands.
 */
package com.mirevia.sushimarket.screens.invitefriend;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InviteFriendPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    @SuppressWarnings("unchecked")
    public MvpViewState<? extends MvpView> getViewState() {
        return new com.mirevia.sushimarket.screens.invitefriend.InviteFriendView$$State();
    }
}
