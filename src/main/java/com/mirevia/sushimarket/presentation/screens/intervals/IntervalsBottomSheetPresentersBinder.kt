/*
 * Connects IntervalsBottomSheet to Moxy through a single PresenterField: providePresenter creates
 * a fresh IntervalsPresenter, and bind stores the presenter Moxy hands over in the sheet's
 * presenter property.
 */
package com.mirevia.sushimarket.presentation.screens.intervals

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Строитель привязки к MVP Moxy.
 */
class `IntervalsBottomSheet$$PresentersBinder` : moxy.PresenterBinder<IntervalsBottomSheet>() {

    inner class PresenterBinder : PresenterField<IntervalsBottomSheet>(
        "presenter", null, IntervalsPresenter::class.java
    ) {
        override fun bind(target: IntervalsBottomSheet, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter given is not an
            // IntervalsPresenter.
            target.presenter = presenter as IntervalsPresenter
        }

        override fun providePresenter(delegated: IntervalsBottomSheet): MvpPresenter<*> {
            return IntervalsPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in IntervalsBottomSheet>> {
        return arrayListOf(PresenterBinder())
    }
}
