/*
 * Tells Moxy which presenter fields OrderingActivity has and how to fill them. getPresenterFields
 * returns two entries, one for orderingPresenter and one for cartPresenter. For each entry,
 * providePresenter creates a new presenter and bind casts it and stores it in the matching
 * lateinit field of the activity.
 */
package com.mirevia.sushimarket.screens.ordering

import com.mirevia.sushimarket.screens.cart.CartPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderingActivity$$PresentersBinder` : PresenterBinder<OrderingActivity>() {

    override fun getPresenterFields(): List<PresenterField<in OrderingActivity>> {
        val presenterFields: MutableList<PresenterField<in OrderingActivity>> = ArrayList(2)
        presenterFields.add(OrderingPresenterBinder())
        presenterFields.add(CartPresenterBinder())
        return presenterFields
    }

    inner class OrderingPresenterBinder : PresenterField<OrderingActivity>(
        "orderingPresenter", null, OrderingPresenter::class.java
    ) {
        override fun bind(target: OrderingActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter passed in is not an
            // OrderingPresenter.
            target.orderingPresenter = presenter as OrderingPresenter
        }

        override fun providePresenter(target: OrderingActivity): MvpPresenter<*> {
            return OrderingPresenter()
        }
    }

    inner class CartPresenterBinder : PresenterField<OrderingActivity>(
        "cartPresenter", null, CartPresenter::class.java
    ) {
        override fun bind(target: OrderingActivity, presenter: MvpPresenter<*>) {
            // Same pattern as above; a presenter that is not a CartPresenter fails the cast.
            target.cartPresenter = presenter as CartPresenter
        }

        override fun providePresenter(target: OrderingActivity): MvpPresenter<*> {
            return CartPresenter()
        }
    }

}
