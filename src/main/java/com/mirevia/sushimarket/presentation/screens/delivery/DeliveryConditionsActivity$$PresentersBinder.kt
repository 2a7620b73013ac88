/*
 * Moxy binder that declares DeliveryConditionsActivity's single presenter field: providePresenter
 * creates a new DeliveryConditionsPresenter, and bind stores it in the activity's presenter
 * property.
 */
package com.mirevia.sushimarket.presentation.screens.delivery

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DeliveryConditionsActivity$$PresentersBinder` : moxy.PresenterBinder<DeliveryConditionsActivity>() {

    inner class PresenterBinder :
        PresenterField<DeliveryConditionsActivity>("presenter", null, DeliveryConditionsPresenter::class.java) {

        override fun bind(target: DeliveryConditionsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter creates only this type.
            target.presenter = presenter as DeliveryConditionsPresenter
        }

        override fun providePresenter(delegated: DeliveryConditionsActivity): MvpPresenter<*> {
            return DeliveryConditionsPresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<in DeliveryConditionsActivity>> {
        return mutableListOf<PresenterField<in DeliveryConditionsActivity>>(PresenterBinder())
    }
}
