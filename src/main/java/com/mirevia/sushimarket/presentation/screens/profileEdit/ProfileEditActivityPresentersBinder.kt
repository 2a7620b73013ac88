/*
 * Links ProfileEditActivity's presenter property to Moxy with one PresenterField. Its
 * providePresenter makes a new ProfileEditPresenter, and bind casts it and assigns it to the
 * activity's presenter field.
 */
package com.mirevia.sushimarket.presentation.screens.profileEdit

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileEditActivity$$PresentersBinder` : moxy.PresenterBinder<ProfileEditActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ProfileEditActivity>> {

        return ArrayList<PresenterField<in ProfileEditActivity>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<ProfileEditActivity>(
        "presenter",
        null,
        ProfileEditPresenter::class.java
    ) {

        override fun bind(target: ProfileEditActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProfileEditPresenter
        }

        override fun providePresenter(delegated: ProfileEditActivity): MvpPresenter<*> {
            // Moxy decides whether to call this or reuse a kept presenter.
            return ProfileEditPresenter()
        }
    }
}
