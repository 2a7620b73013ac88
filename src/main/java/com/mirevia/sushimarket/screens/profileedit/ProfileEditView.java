/*
 * Declares the profile edit screen's view calls, with AddToEndSingleStrategy as the default for
 * methods that carry no annotation of their own.
 */
package com.mirevia.sushimarket.screens.profileedit;

import com.mirevia.sushimarket.core.schemas.Profile;
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProfileEditView extends MvpView {
    void setProfile(Profile profile);

    /**
     * Overrides the default so the loading state is not replayed to a newly attached view.
     */
    @StateStrategyType(SkipStrategy.class)
    void showLoading(boolean isLoading);

    void showSuccess();

    @StateStrategyType(SkipStrategy.class)
    void showError(int messageId, AlertDialogFactory.DialogPositiveButtonsClick listener);
}
