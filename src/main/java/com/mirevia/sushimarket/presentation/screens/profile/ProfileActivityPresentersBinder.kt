/*
 * Tells Moxy how to create the ProfileActivity presenter and inject it. The one field entry names
 * profilePresenter with no tag. providePresenter builds a new ProfilePresenter, and bind casts the
 * supplied presenter into the activity's lateinit field, so that field can be used only after
 * binding.
 */
package com.mirevia.sushimarket.presentation.screens.profile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileActivity$$PresentersBinder` : PresenterBinder<ProfileActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ProfileActivity>> {
        val presenterFields: MutableList<PresenterField<in ProfileActivity>> = ArrayList(1)
        presenterFields.add(ProfilePresenterBinder())
        return presenterFields
    }

    inner class ProfilePresenterBinder : PresenterField<ProfileActivity>(
        "profilePresenter",
        null,
        ProfilePresenter::class.java
    ) {

        override fun bind(target: ProfileActivity, presenter: MvpPresenter<*>) {
            target.profilePresenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegated: ProfileActivity): MvpPresenter<*> {
            return ProfilePresenter()
        }
    }
}
