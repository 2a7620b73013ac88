/*
 * Tells Moxy how to fill AddressActivity's two presenter fields. Each inner PresenterField carries
 * a field name and a presenter class. It creates a new presenter in providePresenter and assigns
 * it in bind. getPresenterFields hands both over in a fresh list, delivery first.
 */
package com.mirevia.sushimarket.presentation.screens.address

import com.mirevia.sushimarket.presentation.screens.delivery.DeliveryConditionsPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddressActivity$$PresentersBinder` : PresenterBinder<AddressActivity>() {

    inner class DeliveryPresenterBinder :
        PresenterField<AddressActivity>("deliveryPresenter", null, DeliveryConditionsPresenter::class.java) {

        override fun bind(target: AddressActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter is null or of another type.
            target.deliveryPresenter = presenter as DeliveryConditionsPresenter
        }

        override fun providePresenter(delegated: AddressActivity): MvpPresenter<*> = DeliveryConditionsPresenter()
    }

    inner class AddressPresenterBinder :
        PresenterField<AddressActivity>("addressPresenter", null, AddressPresenter::class.java) {

        override fun bind(target: AddressActivity, presenter: MvpPresenter<*>?) {
            target.addressPresenter = presenter as AddressPresenter
        }

        override fun providePresenter(delegated: AddressActivity): MvpPresenter<*> = AddressPresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in AddressActivity>>(
        DeliveryPresenterBinder(),
        AddressPresenterBinder()
    )
}
