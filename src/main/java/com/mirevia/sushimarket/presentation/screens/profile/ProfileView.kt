/*
 * Declares the screen operations the profile presenter calls. The interface-level
 * AddToEndSingleStrategy keeps only the latest call of each method, to be replayed to a reattached
 * view.
 */
package com.mirevia.sushimarket.presentation.screens.profile

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileView : MvpView {

    fun showRegistrationOrLogin()

    fun showProfile(show: Boolean)

    fun setName(name: String)

    fun showLoading(show: Boolean)

    fun hideProfileError()

    fun showFailLoad(show: Boolean)

    fun showInviteFriend(show: Boolean)
}
