/*
 * Supplies RegistrationActivity's presenter. It declares one field, "presenter", whose binder
 * creates a RegistrationPresenter and writes it into the activity's lateinit property.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.registration

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RegistrationActivity$$PresentersBinder` : moxy.PresenterBinder<RegistrationActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RegistrationActivity>> = mutableListOf<PresenterField<in RegistrationActivity>>().apply {
        add(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<RegistrationActivity>("presenter", null, RegistrationPresenter::class.java) {
        override fun bind(target: RegistrationActivity, presenter: MvpPresenter<*>?) { target.presenter = presenter as RegistrationPresenter }
        /**
         * Always returns a new instance, and bind then casts it back to RegistrationPresenter.
         */
        override fun providePresenter(delegated: RegistrationActivity): MvpPresenter<*> = RegistrationPresenter()
    }
}
