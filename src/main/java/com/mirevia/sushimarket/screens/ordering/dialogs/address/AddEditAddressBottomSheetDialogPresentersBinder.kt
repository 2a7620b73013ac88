/*
 * Binds the dialog's presenter field for Moxy with a single PresenterField named "presenter".
 * providePresenter creates a new AddEditAddressPresenter, and bind casts the generic MvpPresenter
 * and assigns it to the dialog's lateinit field.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.address

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddEditAddressBottomSheetDialog$$PresentersBinder` : moxy.PresenterBinder<AddEditAddressBottomSheetDialog>() {

    inner class PresenterBinder : PresenterField<AddEditAddressBottomSheetDialog>(
            "presenter",
            null,
            AddEditAddressPresenter::class.java
    ) {
        override fun bind(target: AddEditAddressBottomSheetDialog, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as AddEditAddressPresenter
        }

        override fun providePresenter(delegateView: AddEditAddressBottomSheetDialog) = AddEditAddressPresenter()
    }

    override fun getPresenterFields() =
            listOf<PresenterField<in AddEditAddressBottomSheetDialog>>(
                    PresenterBinder()
            )
}
