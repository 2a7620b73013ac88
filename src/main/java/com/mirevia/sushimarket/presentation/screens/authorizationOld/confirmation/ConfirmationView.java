package com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * SkipStrategy on the whole interface means commands issued while no view is attached are dropped,
 * not replayed later.
 */
@StateStrategyType(SkipStrategy.class)
public interface ConfirmationView extends MvpView {

    void showLoading(boolean show);

    void showDescription(boolean isConfirmedByCall);

    void showConfirmationError(String message);

    void finishRegistration();

    void finishLogin();

    void showTimer(boolean show, long second);
}
