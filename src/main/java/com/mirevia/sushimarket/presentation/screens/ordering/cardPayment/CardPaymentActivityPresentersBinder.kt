/*
 * Connects CardPaymentActivity's injected presenter field: a single PresenterField named
 * "presenter" creates a new CardPaymentPresenter, and bind casts it and stores it in the
 * activity's field.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.cardPayment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CardPaymentActivity$$PresentersBinder` : moxy.PresenterBinder<CardPaymentActivity>() {

    inner class PresenterBinder : PresenterField<CardPaymentActivity>("presenter",
null, CardPaymentPresenter::class.java) {

        override fun bind(target: CardPaymentActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CardPaymentPresenter
        }

        override fun providePresenter(delegated: CardPaymentActivity): MvpPresenter<*> = CardPaymentPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CardPaymentActivity>> = mutableListOf(
        PresenterBinder()
    )
}
