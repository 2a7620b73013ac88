package com.mirevia.sushimarket.presentation.screens.profileEdit

import com.mirevia.sushimarket.core.schemas.Profile
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * State commands keep only their latest call and replay it to a view that reattaches; one-shot commands run once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileEditView : MvpView {
    fun setProfile(profile: Profile?)
    fun showLoading(show: Boolean)
    fun showSuccess()
    fun showError(message: String, onRetry: () -> Unit)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogoutConfirmDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAuthScreen()
}
