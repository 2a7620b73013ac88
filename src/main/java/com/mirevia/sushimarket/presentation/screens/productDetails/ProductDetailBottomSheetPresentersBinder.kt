/*
 * Supplies the presenter fields of ProductDetailBottomSheet to the Moxy library.
 * getPresenterFields returns one field object per presenter. Each object creates its presenter in
 * providePresenter and assigns it to the matching lateinit property of the sheet in bind.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails

import com.mirevia.sushimarket.controllers.cartController.CartControllerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProductDetailBottomSheet$$PresentersBinder` : PresenterBinder<ProductDetailBottomSheet>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ProductDetailBottomSheet>> {
        // Each call builds new field objects, one for the cart presenter and one for the details
        // presenter.
        return mutableListOf(CartControllerPresenterBinder(),ProductDetailsPresenterBinder())
    }


    inner class CartControllerPresenterBinder :  PresenterField<ProductDetailBottomSheet>(
            "cartControllerPresenter",
            null,
            CartControllerPresenter::class.java) {

        override fun bind(target: ProductDetailBottomSheet, presenter: MvpPresenter<*>) {
            // The cast expects the presenter that providePresenter created for this field; any
            // other type throws ClassCastException.
            target.cartControllerPresenter = presenter as CartControllerPresenter
        }

        override fun providePresenter(delegated: ProductDetailBottomSheet): MvpPresenter<*> {
            // A fresh presenter is built with no arguments, so its state comes only from the calls
            // the sheet makes on it.
            return CartControllerPresenter()
        }

    }
    inner class ProductDetailsPresenterBinder : PresenterField<ProductDetailBottomSheet>(
            "productDetailsPresenter",
            null,
            ProductDetailsPresenter::class.java) {

        override fun bind(target: ProductDetailBottomSheet, presenter: MvpPresenter<*>) {
            // This fills the property that the sheet's button listeners and modifier adapter
            // callback use.
            target.productDetailsPresenter = presenter as ProductDetailsPresenter
        }

        override fun providePresenter(delegated: ProductDetailBottomSheet): MvpPresenter<*> {
            return ProductDetailsPresenter()
        }
    }

}
