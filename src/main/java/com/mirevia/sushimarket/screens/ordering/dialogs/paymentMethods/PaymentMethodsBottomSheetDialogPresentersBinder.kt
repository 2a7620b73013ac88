/*
 * Tells Moxy how to fill the presenter field of PaymentMethodsBottomSheetDialog. It returns one
 * PresenterField for the field named "presenter". That field's bind casts the presenter and
 * assigns it, and its providePresenter builds a new PaymentMethodsPresenter.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PaymentMethodsBottomSheetDialog$$PresentersBinder` :
    moxy.PresenterBinder<PaymentMethodsBottomSheetDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentMethodsBottomSheetDialog>> {
        return mutableListOf(
            PresenterBinder(),
        )
    }

    inner class PresenterBinder :
        PresenterField<PaymentMethodsBottomSheetDialog>("presenter", null, PaymentMethodsPresenter::class.java) {

        override fun bind(dialog: PaymentMethodsBottomSheetDialog, presenter: MvpPresenter<*>) {
            // A presenter of any other type throws ClassCastException here.
            dialog.presenter = presenter as PaymentMethodsPresenter
        }

        override fun providePresenter(dialog: PaymentMethodsBottomSheetDialog): MvpPresenter<*> {
            // Creates a fresh presenter with no arguments. The dialog supplies the order data
            // later through the presenter's setters.
            return PaymentMethodsPresenter()
        }
    }
}
