/*
 * Declares the seven screen actions the confirmation presenter can trigger. The interface-level
 * SkipStrategy applies to every method, so none of them is replayed to a view that attaches later.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.confirmation;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(SkipStrategy.class)
public interface ConfirmationView extends MvpView {

    void showLoading(boolean show);

    void showDescription(boolean isConfirmedByCall);

    void showConfirmationError(String message);
    void hideConfirmationError();

    void finishRegistration();
    void finishLogin();

    void showTimer(boolean show, long second);
}
