/*
 * Binds DeliveryFragment's single presenter field for Moxy. A missing presenter is made by
 * providePresenter through DeliveryPresenter's no-argument constructor. bind writes the presenter
 * Moxy keeps into the fragment's field, cast to DeliveryPresenter.
 */
package com.mirevia.sushimarket.presentation.screens.map.delivery

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DeliveryFragment$$PresentersBinder` : moxy.PresenterBinder<DeliveryFragment>() {
    override fun getPresenterFields(): List<PresenterField<in DeliveryFragment>> =
        listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<DeliveryFragment>("presenter", null, DeliveryPresenter::class.java) {
        override fun bind(target: DeliveryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DeliveryPresenter
        }

        override fun providePresenter(delegated: DeliveryFragment): MvpPresenter<*> = DeliveryPresenter()
    }
}
