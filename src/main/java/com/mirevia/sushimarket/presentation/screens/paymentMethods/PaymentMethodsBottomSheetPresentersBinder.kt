/*
 * Tells Moxy which presenter fields PaymentMethodsBottomSheet has and how to fill them. Each
 * PresenterField names its field, creates a fresh presenter when none is stored, and assigns the
 * stored instance back to the sheet.
 */
package com.mirevia.sushimarket.presentation.screens.paymentMethods

import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PaymentMethodsBottomSheet$$PresentersBinder` : moxy.PresenterBinder<PaymentMethodsBottomSheet>() {
    /**
     * Both presenters are listed here, and a lateinit field left out would throw on first access.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentMethodsBottomSheet>> =
        mutableListOf(
            PresenterBinder(),
            PaymentPresenterBinder(),
        )

    inner class PresenterBinder : PresenterField<PaymentMethodsBottomSheet>("presenter", null, PaymentMethodsPresenter::class.java) {
        override fun bind(target: PaymentMethodsBottomSheet, presenter: MvpPresenter<*>?) {
            // The unchecked cast relies on the presenter class passed to the PresenterField
            // constructor.
            target.presenter = presenter as PaymentMethodsPresenter
        }

        override fun providePresenter(delegated: PaymentMethodsBottomSheet): MvpPresenter<*> =
            PaymentMethodsPresenter()
    }

    inner class PaymentPresenterBinder : PresenterField<PaymentMethodsBottomSheet>("paymentPresenter", null, PaymentPresenter::class.java) {
        override fun bind(target: PaymentMethodsBottomSheet, presenter: MvpPresenter<*>?) {
            target.paymentPresenter = presenter as PaymentPresenter
        }

        override fun providePresenter(delegated: PaymentMethodsBottomSheet): MvpPresenter<*> =
            PaymentPresenter()
    }
}
