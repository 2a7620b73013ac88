/*
 * Links InviteFriendActivity's presenter field to Moxy. getPresenterFields returns one field
 * descriptor named "presenter". When Moxy needs a presenter, providePresenter creates a new
 * InviteFriendPresenter, and bind stores it in the activity's lateinit field.
 */
package com.mirevia.sushimarket.presentation.screens.inviteFriend

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InviteFriendActivity$$PresentersBinder` : moxy.PresenterBinder<InviteFriendActivity>() {

    inner class PresenterBinder : PresenterField<InviteFriendActivity>(
        "presenter", null,
        InviteFriendPresenter::class.java
    ) {
        override fun bind(target: InviteFriendActivity, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter only ever creating InviteFriendPresenter
            // instances.
            target.presenter = presenter as InviteFriendPresenter
        }

        override fun providePresenter(delegated: InviteFriendActivity): MvpPresenter<*> {
            return InviteFriendPresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<in InviteFriendActivity>> {
        return mutableListOf<PresenterField<in InviteFriendActivity>>(PresenterBinder())
    }
}
