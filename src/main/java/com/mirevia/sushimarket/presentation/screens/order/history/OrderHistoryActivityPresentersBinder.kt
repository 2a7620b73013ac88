/*
 * Tells Moxy how to fill OrderHistoryActivity's presenter field. getPresenterFields returns one
 * entry for paymentPresenter. providePresenter builds a new PaymentPresenter when needed, and bind
 * assigns it to the activity.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderHistoryActivity$$PresentersBinder` : PresenterBinder<OrderHistoryActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrderHistoryActivity>> {
        val presenters: MutableList<PresenterField<in OrderHistoryActivity>> = ArrayList(1)

        presenters.add(
            PaymentPresenterBinder()
        )

        return presenters
    }

    inner class PaymentPresenterBinder : PresenterField<OrderHistoryActivity>("paymentPresenter", null, PaymentPresenter::class.java) {

        override fun bind(target: OrderHistoryActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter for this field creates a PaymentPresenter.
            target.paymentPresenter = presenter as PaymentPresenter
        }

        override fun providePresenter(delegated: OrderHistoryActivity): MvpPresenter<*> {
            return PaymentPresenter()
        }
    }

}
