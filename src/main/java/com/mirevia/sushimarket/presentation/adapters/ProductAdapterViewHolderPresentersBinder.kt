/*
 * A Moxy presenter binder for ProductAdapter.ViewHolder. It declares one presenter field,
 * cartControllerPresenter. When the delegate asks for it, a fresh CartControllerPresenter is
 * created, and bind then stores the presenter into the holder's field.
 */
package com.mirevia.sushimarket.presentation.adapters

import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProductAdapter$ViewHolder$$PresentersBinder` : PresenterBinder<ProductAdapter.ViewHolder>(){
    inner class CartControllerPresenterBinder : PresenterField<ProductAdapter.ViewHolder>(
        "cartControllerPresenter",
        null,
        CartControllerPresenter::class.java
    ) {
        public override fun bind(target: ProductAdapter.ViewHolder, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever creates
            // CartControllerPresenter instances.
            target.cartControllerPresenter = presenter as CartControllerPresenter
        }

        public override fun providePresenter(delegated: ProductAdapter.ViewHolder): MvpPresenter<*> {
            // A new presenter is made on each request, with no constructor arguments.
            return CartControllerPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ProductAdapter.ViewHolder>> {
        // Capacity 1 matches the single presenter field this holder declares.
        val presenters = ArrayList<PresenterField<in ProductAdapter.ViewHolder>>(1)
        presenters.add(CartControllerPresenterBinder())
        return presenters
    }
}
