/*
 * Gives Moxy the single presenter field of LoginActivity. providePresenter creates a new
 * LoginPresenter, and bind writes the presenter Moxy supplies into the activity's lateinit field.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LoginActivity$$PresentersBinder` : moxy.PresenterBinder<LoginActivity>() {
    inner class PresenterBinder :
        PresenterField<LoginActivity>(
            "presenter",
            null,
            LoginPresenter::class.java
        ) {

        override fun bind(target: LoginActivity, presenter: MvpPresenter<*>) {
            // The cast expects the presenter created by providePresenter.
            target.presenter = presenter as LoginPresenter
        }

        override fun providePresenter(delegated: LoginActivity): MvpPresenter<*> {
            return LoginPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in LoginActivity>> {
        val presenters = ArrayList<PresenterField<in LoginActivity>>(1)

        presenters.add(PresenterBinder())

        return presenters
    }
}
