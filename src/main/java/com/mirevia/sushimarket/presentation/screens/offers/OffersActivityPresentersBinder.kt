/*
 * Binds the presenter to OffersActivity for Moxy. It declares one field, "presenter":
 * providePresenter builds a new OffersPresenter, and bind stores the presenter Moxy supplies in
 * the activity's lateinit property.
 */
package com.mirevia.sushimarket.presentation.screens.offers

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OffersActivity$$PresentersBinder` : moxy.PresenterBinder<OffersActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OffersActivity>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<OffersActivity>("presenter", null, OffersPresenter::class.java) {

        override fun bind(target: OffersActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy handing back the OffersPresenter made by providePresenter.
            target.presenter = presenter as OffersPresenter
        }

        override fun providePresenter(delegated: OffersActivity): MvpPresenter<*> = OffersPresenter()
    }
}
