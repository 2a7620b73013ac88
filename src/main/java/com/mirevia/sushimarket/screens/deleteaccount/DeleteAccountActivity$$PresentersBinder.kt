/*
 * Lets Moxy fill DeleteAccountActivity.presenter through a single field entry named "presenter"
 * and typed DeleteAccountPresenter, using providePresenter to create it and bind to assign it.
 */
package com.mirevia.sushimarket.screens.deleteaccount

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DeleteAccountActivity$$PresentersBinder` : moxy.PresenterBinder<DeleteAccountActivity>() {
    override fun getPresenterFields(): List<PresenterField<in DeleteAccountActivity>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<DeleteAccountActivity>("presenter", null, DeleteAccountPresenter::class.java) {
        override fun bind(target: DeleteAccountActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns a DeleteAccountPresenter.
            target.presenter = (presenter as DeleteAccountPresenter)
        }

        override fun providePresenter(delegateTag: DeleteAccountActivity): MvpPresenter<*> {
            return DeleteAccountPresenter()
        }
    }
}
