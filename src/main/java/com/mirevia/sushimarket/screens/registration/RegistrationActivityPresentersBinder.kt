/*
 * Binds the @InjectPresenter field of RegistrationActivity. It reports one presenter field named
 * "presenter", creates a RegistrationPresenter with its no-argument constructor when one is
 * requested, and assigns the presenter Moxy supplies to the activity.
 */
package com.mirevia.sushimarket.screens.registration

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RegistrationActivity$$PresentersBinder` : moxy.PresenterBinder<RegistrationActivity>() {
	override fun getPresenterFields() = mutableListOf<PresenterField<in RegistrationActivity>>().apply {
		add(PresenterBinder())
	}

	inner class PresenterBinder : PresenterField<RegistrationActivity>("presenter", null,
			RegistrationPresenter::class.java) {
		override fun bind(target: RegistrationActivity, presenter: MvpPresenter<*>) {
			target.presenter = presenter as RegistrationPresenter
		}

		override fun providePresenter(delegateTag: RegistrationActivity) = RegistrationPresenter()
	}
}
