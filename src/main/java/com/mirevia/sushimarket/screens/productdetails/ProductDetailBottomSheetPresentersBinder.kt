/*
 * Connects the two Moxy presenters to ProductDetailBottomSheet. Each PresenterField names a target
 * field, creates a new presenter instance when asked to provide one, and assigns the presenter to
 * that field in bind.
 */
package com.mirevia.sushimarket.screens.productdetails

import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProductDetailBottomSheet$$PresentersBinder` :
    PresenterBinder<ProductDetailBottomSheet>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProductDetailBottomSheet>> =
        mutableListOf(BasketControllerPresenterBinder(), ProductDetailsPresenterBinder())


    inner class BasketControllerPresenterBinder : PresenterField<ProductDetailBottomSheet>
        ("basketControllerPresenter", null, BasketControllerPresenter::class.java) {

        override fun bind(
            target: ProductDetailBottomSheet,
            presenter: MvpPresenter<*>
        ) {
            // This cast succeeds only when the presenter passed in is the one created by
            // providePresenter for this field.
            target.basketControllerPresenter = presenter as BasketControllerPresenter
        }

        override fun providePresenter(target: ProductDetailBottomSheet): MvpPresenter<*> {
            // Every call builds a new presenter with no arguments. The product reaches the
            // presenter later, through setProduct in onViewCreated.
            return BasketControllerPresenter()
        }

    }

    inner class ProductDetailsPresenterBinder : PresenterField<ProductDetailBottomSheet>
        ("productDetailsPresenter", null, ProductDetailsPresenter::class.java) {

        override fun bind(
            target: ProductDetailBottomSheet,
            presenter: MvpPresenter<*>
        ) {
            target.productDetailsPresenter = presenter as ProductDetailsPresenter
        }

        override fun providePresenter(target: ProductDetailBottomSheet): MvpPresenter<*> {
            return ProductDetailsPresenter()
        }

    }
}
