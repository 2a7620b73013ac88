/*
 * Moxy gets a single PresenterField from getPresenterFields. It calls providePresenter when it
 * needs a new PaymentStatusPresenter, and calls bind to write the instance into the activity's
 * presenter field.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder that fills the presenter field of PaymentStatusActivity.
 */
class `PaymentStatusActivity$$PresentersBinder` : moxy.PresenterBinder<PaymentStatusActivity>() {

    inner class PresenterBinder : PresenterField<PaymentStatusActivity>("presenter",
null, PaymentStatusPresenter::class.java) {

        override fun bind(target: PaymentStatusActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentStatusPresenter
        }

        /**
         * Each call builds a new presenter with no arguments; reusing it across recreation is left
         * to Moxy's presenter store.
         */
        override fun providePresenter(delegated: PaymentStatusActivity): MvpPresenter<*> = PaymentStatusPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PaymentStatusActivity>> = mutableListOf(
        PresenterBinder()
    )
}
