package com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * SkipStrategy on the whole interface means commands issued while no view is attached are dropped,
 * not replayed later; the description is kept for a recreated view, and a finish waits for the view.
 */
@StateStrategyType(SkipStrategy.class)
public interface ConfirmationView extends MvpView {

    void showLoading(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showDescription(boolean isConfirmedByCall);

    void showConfirmationError(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void finishRegistration();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void finishLogin();

    void showTimer(boolean show, long second);
}
