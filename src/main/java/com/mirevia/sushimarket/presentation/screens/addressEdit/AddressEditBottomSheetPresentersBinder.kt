/*
 * Tells Moxy how to fill the sheet's presenter property. It has a single PresenterField entry that
 * creates an AddressEditPresenter and assigns it, cast, to the lateinit field.
 */
package com.mirevia.sushimarket.presentation.screens.addressEdit

import moxy.MvpPresenter
import moxy.presenter.PresenterField

@Suppress("UNCHECKED_CAST")
class `AddressEditBottomSheet$$PresentersBinder` : moxy.PresenterBinder<AddressEditBottomSheet>() {
	inner class PresenterBinder : PresenterField<AddressEditBottomSheet>("presenter", null, AddressEditPresenter::class.java) {
		override fun bind(target: AddressEditBottomSheet, presenter: MvpPresenter<*>) { target.presenter = presenter as AddressEditPresenter }
		/**
		 * No arguments are passed, because the presenter injects its own dependencies on first
		 * attach.
		 */
		override fun providePresenter(delegated: AddressEditBottomSheet): MvpPresenter<*> { return AddressEditPresenter() }
	}
	override fun getPresenterFields(): List<PresenterField<in AddressEditBottomSheet>> {
		val presenters = ArrayList<PresenterField<in AddressEditBottomSheet>>(1)
		presenters.add(PresenterBinder())
		return presenters
	}
}
