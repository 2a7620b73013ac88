/*
 * Commands for the invite-a-friend screen: the progress flag is kept as its latest call, while
 * errors, sharing and copying run only on an attached view and are never replayed.
 */
package com.mirevia.sushimarket.presentation.screens.inviteFriend;

import com.mirevia.sushimarket.core.schemas.GiftOutput;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface InviteFriendView extends MvpView {

    void showProgressBar(boolean show);

    @StateStrategyType(SkipStrategy.class)
    void showError(int resId);

    @StateStrategyType(SkipStrategy.class)
    void showError(String message);


    /**
     * Drops every earlier kept command, so a view that attaches later gets only the promo.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void showPromo(String promocode, GiftOutput giftTitle);

    @StateStrategyType(SkipStrategy.class)
    void sharePromocode(String promocode, String iosLink, String androidLink);

    @StateStrategyType(SkipStrategy.class)
    void copyPromocode(String promocode);

}
