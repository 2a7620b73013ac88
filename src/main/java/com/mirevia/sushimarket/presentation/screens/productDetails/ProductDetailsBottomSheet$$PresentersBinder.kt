/*
 * Tells Moxy which presenters ProductDetailsBottomSheet needs and how to create and assign them.
 * getPresenterFields returns one field per presenter, the cart presenter first and then the
 * details presenter. For each field, providePresenter builds a new instance and bind stores it
 * into the sheet's matching lateinit property. Each field is keyed by that property's name and the
 * presenter's class.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails

import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProductDetailsBottomSheet$$PresentersBinder` (
) : PresenterBinder<ProductDetailsBottomSheet>() {
    public override fun getPresenterFields(): List<PresenterField<in ProductDetailsBottomSheet>> {
        val result: MutableList<PresenterField<in ProductDetailsBottomSheet>> = mutableListOf()

        result.add(CartControllerPresenterBinder())
        result.add(ProductDetailsPresenterBinder())

        return result;
    }

    inner class CartControllerPresenterBinder : PresenterField<ProductDetailsBottomSheet>(
            "cartControllerPresenter",
            null,
            CartControllerPresenter::class.java
    ) {
        override fun bind(target: ProductDetailsBottomSheet, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the instance made by providePresenter; any other
            // presenter type would throw ClassCastException here.
            target.cartControllerPresenter = presenter as CartControllerPresenter
        }

        override fun providePresenter(delegated: ProductDetailsBottomSheet): MvpPresenter<*> {
            // Each call creates a fresh presenter, and the delegated sheet is not used to build
            // it.
            return CartControllerPresenter()
        }
    }

    inner class ProductDetailsPresenterBinder : PresenterField<ProductDetailsBottomSheet>(
            "productDetailsPresenter",
            null,
            ProductDetailsPresenter::class.java
    ) {
        override fun bind(target: ProductDetailsBottomSheet, presenter: MvpPresenter<*>
        ) {
            target.productDetailsPresenter = presenter as ProductDetailsPresenter
        }

        override fun providePresenter(delegated: ProductDetailsBottomSheet): MvpPresenter<*> {
            return ProductDetailsPresenter()
        }
    }

}
