/*
 * Tells Moxy how to fill the presenter field of ProfileEditActivity. getPresenterFields returns a
 * single PresenterField, which builds a new ProfileEditPresenter when asked and assigns it back to
 * the activity.
 */
package com.mirevia.sushimarket.screens.profileedit

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

class `ProfileEditActivity$$PresentersBinder` : moxy.PresenterBinder<ProfileEditActivity>() {

    inner class PresenterBinder : PresenterField<ProfileEditActivity>(
        "presenter",
        null,
        ProfileEditPresenter::class.java
    ) {
        override fun bind(activity: ProfileEditActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing back a ProfileEditPresenter, the type this field
            // declares and providePresenter creates.
            activity.presenter = presenter as ProfileEditPresenter
        }

        override fun providePresenter(activity: ProfileEditActivity): MvpPresenter<*> {
            return ProfileEditPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ProfileEditActivity>> {
        val presenters = ArrayList<PresenterField<in ProfileEditActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

}
