/*
 * Tells Moxy how to supply the dialog's presenter. It declares a single PresenterField for
 * addressesPresenter, with no tag and type AddressesPresenter. Moxy gets a new instance from
 * providePresenter and then calls bind to store it in the dialog's lateinit field.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.addresses

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddressesBottomSheetDialog$$PresentersBinder` : PresenterBinder<AddressesBottomSheetDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AddressesBottomSheetDialog>> {
        val presenters: MutableList<PresenterField<in AddressesBottomSheetDialog>> = ArrayList(1)
        presenters.add(AddressesPresenterBinder())
        return presenters
    }

    inner class AddressesPresenterBinder :
        PresenterField<AddressesBottomSheetDialog>("addressesPresenter", null, AddressesPresenter::class.java) {

        override fun bind(`object`: AddressesBottomSheetDialog, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another type.
            `object`.addressesPresenter = presenter as AddressesPresenter
        }

        override fun providePresenter(delegateTag: AddressesBottomSheetDialog): MvpPresenter<*> {
            return AddressesPresenter()
        }
    }
}
