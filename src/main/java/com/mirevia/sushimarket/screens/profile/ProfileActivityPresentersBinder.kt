/*
 * Tells Moxy which presenters ProfileActivity holds. getPresenterFields returns a single field
 * binder. That binder creates a new ProfilePresenter in providePresenter and assigns the presenter
 * it is given to target.profilePresenter in bind.
 */
package com.mirevia.sushimarket.screens.profile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileActivity$$PresentersBinder` : PresenterBinder<ProfileActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ProfileActivity>> {
        val presenterFields: MutableList<PresenterField<in ProfileActivity>> = ArrayList(1)
        presenterFields.add(ProfilePresenterBinder())
        return presenterFields
    }

    inner class ProfilePresenterBinder : PresenterField<ProfileActivity>("profilePresenter", null, ProfilePresenter::class.java) {
        override fun bind(target: ProfileActivity, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException for a null presenter or one of any other class.
            target.profilePresenter = presenter as ProfilePresenter
        }

        override fun providePresenter(target: ProfileActivity): MvpPresenter<*> = ProfilePresenter()
    }
}
