/*
 * Supplies the Moxy presenter binding for AdditionalProductAdapter.ViewHolder, declaring a single
 * presenter field named basketControllerPresenter of type BasketControllerPresenter with a null
 * tag. providePresenter creates a new BasketControllerPresenter for each request, and bind writes
 * the presenter it receives into the holder's field. This is how the @InjectPresenter field in the
 * holder gets filled.
 */
package com.mirevia.sushimarket.screens.cart.adapters

import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdditionalProductAdapter$ViewHolder$$PresentersBinder`: PresenterBinder<AdditionalProductAdapter.ViewHolder>() {
    override fun getPresenterFields(): List<PresenterField<in AdditionalProductAdapter.ViewHolder>> {
        return arrayListOf(BasketControllerPresenterBinder())
    }

    inner class BasketControllerPresenterBinder: PresenterField<AdditionalProductAdapter.ViewHolder>(
        "basketControllerPresenter", null, BasketControllerPresenter::class.java
    ) {
        override fun bind(holder: AdditionalProductAdapter.ViewHolder, presenter: MvpPresenter<*>) {
            holder.basketControllerPresenter = presenter as BasketControllerPresenter
        }

        override fun providePresenter(holder: AdditionalProductAdapter.ViewHolder): MvpPresenter<*> {
            return BasketControllerPresenter()
        }

    }
}
