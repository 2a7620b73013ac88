/*
 * Tells Moxy how to fill the two @InjectPresenter fields of ConfirmationActivity.
 * getPresenterFields returns one PresenterField per field, each built with the field name and the
 * presenter class. providePresenter creates a new presenter for that field, and bind casts it and
 * assigns it to the activity.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation

import com.mirevia.sushimarket.presentation.screens.authorizationOld.login.LoginPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ConfirmationActivity$$PresentersBinder` : PresenterBinder<ConfirmationActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ConfirmationActivity>> {
        // The capacity of 2 matches the two presenter fields declared on the activity.
        val presenters = ArrayList<PresenterField<in ConfirmationActivity>>(2)

        val confirmPresenterBinder = ConfirmPresenterBinder()
        presenters.add(confirmPresenterBinder)


        val loginPresenterBinder = LoginPresenterBinder()
        presenters.add(loginPresenterBinder)

        return presenters
    }

    inner class ConfirmPresenterBinder : PresenterField<ConfirmationActivity>(
        "confirmPresenter",
        null,
        ConfirmationPresenter::class.java
    ) {
        override fun bind(target: ConfirmationActivity, presenter: MvpPresenter<*>) {
            target.confirmPresenter = presenter as ConfirmationPresenter
        }

        override fun providePresenter(delegated: ConfirmationActivity): MvpPresenter<*> {
            // Needs no constructor arguments, and the activity passed in is not used.
            return ConfirmationPresenter()
        }

    }

    inner class LoginPresenterBinder : PresenterField<ConfirmationActivity>(
        "loginPresenter",
        null,
        LoginPresenter::class.java
    ) {
        override fun bind(target: ConfirmationActivity, presenter: MvpPresenter<*>) {
            target.loginPresenter = presenter as LoginPresenter
        }

        override fun providePresenter(delegated: ConfirmationActivity): MvpPresenter<*> {
            // Built the same way as the confirmation presenter, with no arguments and the activity
            // left unused.
            return LoginPresenter()
        }

    }
}
