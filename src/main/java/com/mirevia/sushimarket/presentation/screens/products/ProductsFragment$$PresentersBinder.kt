/*
 * Gives Moxy a single PresenterField for ProductsFragment. providePresenter creates a new
 * ProductsPresenter, and bind casts the presenter that Moxy hands back and stores it in the
 * fragment's presenter field.
 */
package com.mirevia.sushimarket.presentation.screens.products

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProductsFragment$$PresentersBinder` : moxy.PresenterBinder<ProductsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ProductsFragment>> {
        val presenters = ArrayList<PresenterField<in ProductsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ProductsFragment>(
        "presenter",
        null,
        ProductsPresenter::class.java
    ) {
        override fun bind(target: ProductsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares ProductsPresenter as its presenter class.
            target.presenter = presenter as ProductsPresenter
        }

        override fun providePresenter(delegated: ProductsFragment): MvpPresenter<*> {
            return ProductsPresenter()
        }
    }
}
