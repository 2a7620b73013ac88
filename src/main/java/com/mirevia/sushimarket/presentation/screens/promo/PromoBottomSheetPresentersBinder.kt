/*
 * Gives PromoBottomSheet its presenter: it declares one field, named "presenter" and typed
 * PromoPresenter, and tells Moxy how to create and assign it.
 */
package com.mirevia.sushimarket.presentation.screens.promo

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PromoBottomSheet$$PresentersBinder` : moxy.PresenterBinder<PromoBottomSheet>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PromoBottomSheet>> {
        val presenters = ArrayList<PresenterField<in PromoBottomSheet>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }


    /**
     * providePresenter builds a new PromoPresenter with no arguments, and its init block injects
     * its dependencies. bind then casts the presenter it is given and stores it in the sheet's
     * lateinit field.
     */
    inner class PresenterBinder() : PresenterField<PromoBottomSheet>("presenter", null, PromoPresenter::class.java) {
        override fun bind(target: PromoBottomSheet, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PromoPresenter
        }

        override fun providePresenter(delegated: PromoBottomSheet): PromoPresenter {
            return PromoPresenter()
        }
    }
}
