/*
 * Tells Moxy that DeleteAccountActivity has one presenter, in its presenter field. When Moxy needs
 * a new one, providePresenter builds a DeleteAccountPresenter with no arguments. bind then stores
 * the presenter Moxy holds into that field, cast back to its type.
 */
package com.mirevia.sushimarket.presentation.screens.deleteAccount

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DeleteAccountActivity$$PresentersBinder` : moxy.PresenterBinder<DeleteAccountActivity>() {
    override fun getPresenterFields(): List<PresenterField<in DeleteAccountActivity>> =
        listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<DeleteAccountActivity>("presenter", null, DeleteAccountPresenter::class.java) {
        override fun bind(target: DeleteAccountActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DeleteAccountPresenter
        }

        override fun providePresenter(delegated: DeleteAccountActivity): MvpPresenter<*> = DeleteAccountPresenter()
    }
}
