/*
 * Gives Moxy the single presenter field of the vertical grid adapter's ViewHolder: the field
 * binder builds a new CartControllerPresenter when asked and assigns the supplied presenter to the
 * holder's cartControllerPresenter, which bind uses after createMvpDelegate. The name is the
 * holder's binary name plus $$PresentersBinder, following Moxy's binder naming.
 */
package com.mirevia.sushimarket.presentation.adapters

import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Кастомный PresenterBinder для ViewHolder адаптера
class `AdditionalProductVerticalAdapter$ViewHolder$$PresentersBinder` : PresenterBinder<AdditionalProductVerticalAdapter.ViewHolder>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdditionalProductVerticalAdapter.ViewHolder>> {
        return mutableListOf(
            CartControllerPresenterBinder(),
        )
    }

    inner class CartControllerPresenterBinder : PresenterField<AdditionalProductVerticalAdapter.ViewHolder>(
        "cartControllerPresenter",
        null,
        CartControllerPresenter::class.java
    ) {

        override fun bind(delegated: AdditionalProductVerticalAdapter.ViewHolder, presenter: MvpPresenter<*>) {
            delegated.cartControllerPresenter = presenter as CartControllerPresenter
        }

        override fun providePresenter(delegated: AdditionalProductVerticalAdapter.ViewHolder): MvpPresenter<*> {
            // Each call returns a fresh presenter, built without arguments.
            return CartControllerPresenter()
        }
    }
}
