/*
 * Moxy presenter binder for RepeatOrderBottomSheet. getPresenterFields returns a single field
 * named "presenter". That field's providePresenter builds a fresh RepeatOrderPresenter, and its
 * bind casts the presenter and stores it in the sheet's lateinit field.
 */
package com.mirevia.sushimarket.presentation.screens.repeatOrder

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// binds presenter with View
class `RepeatOrderBottomSheet$$PresentersBinder` : moxy.PresenterBinder<RepeatOrderBottomSheet>() {
    inner class PresenterBinder : PresenterField<RepeatOrderBottomSheet>(
        "presenter",
        null,
        RepeatOrderPresenter::class.java
    ) {
        override fun bind(target: RepeatOrderBottomSheet, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes null or another presenter type.
            target.presenter = presenter as RepeatOrderPresenter
        }

        override fun providePresenter(delegated: RepeatOrderBottomSheet): MvpPresenter<*> {
            return RepeatOrderPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in RepeatOrderBottomSheet>> {
        val presenters = ArrayList<PresenterField<in RepeatOrderBottomSheet>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
