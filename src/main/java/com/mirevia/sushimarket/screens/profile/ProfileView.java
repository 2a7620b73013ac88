/*
 * Declares the calls a presenter makes on the profile screen; ProfileView$$State implements it to
 * queue each call and forward it to attached views.
 */
package com.mirevia.sushimarket.screens.profile;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Applies to every method here, so each call is queued and only its latest occurrence is replayed.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProfileView extends MvpView {

    void showRegistrationOrLogin();

    void showProfile(boolean isRegistered);

    void showInviteFriend(boolean isRegistered);

    void setPhoto(String profilePhoto);

    void setPhone(String profilePhone);

    void setName(String profileName);

    void setCity(String profileCity);

    void showLogout();

    void showLoading(boolean isLoading);

    void hideProfileError();

    void showFailLoad(boolean isFailConnected);

    void showProfileDialog(int message);
}
