package com.mirevia.sushimarket.presentation.screens.profileEdit

import com.mirevia.sushimarket.core.schemas.Profile
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every command keeps only its latest call and replays it to a view that reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileEditView : MvpView {
    fun setProfile(profile: Profile?)
    fun showLoading(show: Boolean)
    fun showSuccess()
    fun showError(message: String, onRetry: () -> Unit)
    fun showLogoutConfirmDialog()
    fun openAuthScreen()
}
