/*
 * Gives Moxy the one presenter field of FavoritesAdapter.ViewHolder. The list names the
 * cartControllerPresenter field, and its entry both creates a new CartControllerPresenter and
 * writes it into the holder's property.
 */
package com.mirevia.sushimarket.screens.favorites.adapters

import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy resolves this binder by its generated class name
class `FavoritesAdapter$ViewHolder$$PresentersBinder` : PresenterBinder<FavoritesAdapter.ViewHolder>() {

    override fun getPresenterFields() =
        ArrayList<PresenterField<in FavoritesAdapter.ViewHolder>>(1).apply {
            add(CartControllerPresenterBinder())
        }

    inner class CartControllerPresenterBinder :
        PresenterField<FavoritesAdapter.ViewHolder>(
            "cartControllerPresenter",
            null,
            CartControllerPresenter::class.java
        ) {

        override fun bind(target: FavoritesAdapter.ViewHolder, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class passed to the PresenterField constructor above;
            // a presenter of any other type would throw ClassCastException.
            target.cartControllerPresenter = presenter as CartControllerPresenter
        }

        override fun providePresenter(delegated: FavoritesAdapter.ViewHolder) = CartControllerPresenter()
    }
}
