/*
 * Lets Moxy create and attach the sheet's presenter. getPresenterFields lists one field,
 * providePresenter builds a new BonusesPresenter, and bind casts it and assigns it to the sheet's
 * lateinit presenter, which must happen before that property is read.
 */
package com.mirevia.sushimarket.presentation.screens.bonuses

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BonusesBottomSheet$$PresentersBinder`: moxy.PresenterBinder<BonusesBottomSheet>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BonusesBottomSheet>> = mutableListOf<PresenterField<in BonusesBottomSheet>>(PresenterBinder())
    inner class PresenterBinder: PresenterField<BonusesBottomSheet>("presenter", null, BonusesPresenter::class.java) {
        override fun bind(target: BonusesBottomSheet, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BonusesPresenter
        }
        override fun providePresenter(delegated: BonusesBottomSheet): MvpPresenter<*> {
            return BonusesPresenter()
        }
    }
}
