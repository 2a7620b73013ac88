/*
 * Connects the three @InjectPresenter fields of OrderingActivity to Moxy. getPresenterFields
 * returns one PresenterField per field, each giving the field name and presenter class.
 * providePresenter creates a new presenter, and bind assigns it back into the activity field with
 * a cast. A new presenter field in the activity gets assigned only if it has a matching entry
 * here.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.ordering

import com.mirevia.sushimarket.presentation.screens.cart.CartPresenter
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderingActivity$$PresentersBinder` : PresenterBinder<OrderingActivity>() {
    override fun getPresenterFields(): List<PresenterField<in OrderingActivity>> {
        return listOf(
            OrderingPresenterBinder(),
            PaymentPresenterBinder(),
            CartPresenterBinder()
        )
    }

    inner class OrderingPresenterBinder : PresenterField<OrderingActivity>(
        "orderingPresenter",
        null,
        OrderingPresenter::class.java
    ) {
        /**
         * The cast throws ClassCastException if a presenter of a different type is passed in.
         */
        override fun bind(target: OrderingActivity, presenter: MvpPresenter<*>?) {
            target.orderingPresenter = presenter as OrderingPresenter
        }

        override fun providePresenter(delegated: OrderingActivity): MvpPresenter<*> {
            return OrderingPresenter()
        }
    }

    inner class PaymentPresenterBinder : PresenterField<OrderingActivity>(
        "paymentPresenter",
        null,
        PaymentPresenter::class.java
    ) {
        override fun bind(target: OrderingActivity, presenter: MvpPresenter<*>?) {
            target.paymentPresenter = presenter as PaymentPresenter
        }

        override fun providePresenter(delegated: OrderingActivity): MvpPresenter<*> {
            return PaymentPresenter()
        }
    }

    inner class CartPresenterBinder : PresenterField<OrderingActivity>(
        "cartPresenter",
        null,
        CartPresenter::class.java
    ) {
        override fun bind(target: OrderingActivity, presenter: MvpPresenter<*>?) {
            target.cartPresenter = presenter as CartPresenter
        }

        override fun providePresenter(delegated: OrderingActivity): MvpPresenter<*> {
            return CartPresenter()
        }
    }
}
