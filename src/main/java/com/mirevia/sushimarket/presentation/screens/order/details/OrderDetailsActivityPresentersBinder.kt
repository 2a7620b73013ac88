/*
 * Tells Moxy how to supply OrderDetailsActivity's single presenter field: providePresenter creates
 * a new PaymentPresenter, and bind assigns it to the activity's paymentPresenter property.
 */
package com.mirevia.sushimarket.presentation.screens.order.details

import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderDetailsActivity$$PresentersBinder`: PresenterBinder<OrderDetailsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrderDetailsActivity>> =
        mutableListOf(PaymentPresenterBinder())

    inner class PaymentPresenterBinder: PresenterField<OrderDetailsActivity>(
        "paymentPresenter", null,
        PaymentPresenter::class.java
    ) {

        override fun bind(target: OrderDetailsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because Moxy passes the presenter created by providePresenter.
            target.paymentPresenter = presenter as PaymentPresenter
        }

        override fun providePresenter(delegated: OrderDetailsActivity): MvpPresenter<*> =
            PaymentPresenter()
    }
}
