/*
 * Gives Moxy the presenter field of the horizontal adapter's ViewHolder: getPresenterFields lists
 * one field, whose binder creates a CartControllerPresenter on request and stores the presenter
 * Moxy supplies into the holder's cartControllerPresenter property. The class name is the holder's
 * JVM binary name with $$PresentersBinder appended, the form Moxy uses for presenter binders.
 */
package com.mirevia.sushimarket.presentation.adapters

import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Кастомный PresenterBinder для ViewHolder адаптера
class `AdditionalProductHorizontalAdapter$ViewHolder$$PresentersBinder` : PresenterBinder<AdditionalProductHorizontalAdapter.ViewHolder>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdditionalProductHorizontalAdapter.ViewHolder>> {
        return mutableListOf(
            CartControllerPresenterBinder()
        )
    }

    inner class CartControllerPresenterBinder : PresenterField<AdditionalProductHorizontalAdapter.ViewHolder>(
        "cartControllerPresenter",
        null,
        CartControllerPresenter::class.java
    ) {

        override fun bind(delegated: AdditionalProductHorizontalAdapter.ViewHolder, presenter: MvpPresenter<*>) {
            // The supplied presenter must be a CartControllerPresenter, or this cast throws
            // ClassCastException.
            delegated.cartControllerPresenter = presenter as CartControllerPresenter
        }

        override fun providePresenter(delegated: AdditionalProductHorizontalAdapter.ViewHolder): MvpPresenter<*> {
            return CartControllerPresenter()
        }
    }
}
