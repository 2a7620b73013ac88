/*
 * Gives Moxy the presenter for AddressesBottomSheet. providePresenter builds a new
 * AddressesPresenter with no arguments, and bind stores it in the sheet's addressesPresenter
 * property. The field name passed to PresenterField matches that property.
 */
package com.mirevia.sushimarket.presentation.screens.addresses

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddressesBottomSheet$$PresentersBinder` : PresenterBinder<AddressesBottomSheet>() {
   
    inner class AddressesPresenterBinder : PresenterField<AddressesBottomSheet>(
        "addressesPresenter",
        null,
        AddressesPresenter::class.java
    ) {

        override fun bind(target: AddressesBottomSheet, presenter: MvpPresenter<*>) {
            target.addressesPresenter = presenter as AddressesPresenter
        }

        override fun providePresenter(delegated: AddressesBottomSheet): MvpPresenter<*> {
            // A new presenter with no arguments is created here, so the sheet's arguments do not
            // reach it.
            return AddressesPresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<in AddressesBottomSheet>> {
        // The sheet has only one presenter field to bind.
        return listOf(AddressesPresenterBinder())
    }

}
