/*
 * Gives Moxy the single presenter field of InviteFriendActivity. The field named "presenter" gets
 * a new InviteFriendPresenter from providePresenter, and bind stores it in the activity's lateinit
 * property.
 */
package com.mirevia.sushimarket.screens.invitefriend

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name.
class `InviteFriendActivity$$PresentersBinder` : moxy.PresenterBinder<InviteFriendActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in InviteFriendActivity>> {
        val presenterFields = ArrayList<PresenterField<in InviteFriendActivity>>(1)

        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder: PresenterField<InviteFriendActivity>("presenter", null, InviteFriendPresenter::class.java) {

        override fun bind(activity: InviteFriendActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter creates only InviteFriendPresenter
            // instances.
            activity.presenter = presenter as InviteFriendPresenter
        }

        override fun providePresenter(activity: InviteFriendActivity): MvpPresenter<*> {
            return InviteFriendPresenter()
        }
    }
}
