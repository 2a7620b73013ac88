/*
 * Tells Moxy how to fill the cartControllerPresenter field of ProductViewHolder. Its single
 * PresenterField names that field, gets a presenter from providePresenter and assigns it back to
 * the holder in bind.
 */
package com.mirevia.sushimarket.presentation.adapters

import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CartAdapter$ProductViewHolder$$PresentersBinder` : PresenterBinder<CartAdapter.ProductViewHolder>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in CartAdapter.ProductViewHolder>>(
        CartControllerPresenterBinder(),
    )

    inner class CartControllerPresenterBinder :
        PresenterField<CartAdapter.ProductViewHolder>("cartControllerPresenter", null, CartControllerPresenter::class.java) {
        override fun bind(target: CartAdapter.ProductViewHolder, presenter: MvpPresenter<*>) {
            target.cartControllerPresenter = presenter as CartControllerPresenter
        }

        // Builds a new CartControllerPresenter whenever Moxy asks this field for one.
        override fun providePresenter(delegated: CartAdapter.ProductViewHolder): MvpPresenter<*> =
            CartControllerPresenter()
    }

}
