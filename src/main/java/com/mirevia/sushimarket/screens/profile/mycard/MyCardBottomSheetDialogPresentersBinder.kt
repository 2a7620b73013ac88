/*
 * Connects MyCardBottomSheetDialog to moxy: it declares one presenter field, creates a
 * MyCardPresenter for it, and stores the presenter moxy supplies into the dialog's presenter
 * property.
 */
package com.mirevia.sushimarket.screens.profile.mycard

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MyCardBottomSheetDialog$$PresentersBinder` : moxy.PresenterBinder<MyCardBottomSheetDialog>() {
    /**
     * Gets all presenter bind fields
     */
    override fun getPresenterFields(): MutableList<PresenterField<in MyCardBottomSheetDialog>> {
        val fields = ArrayList<PresenterField<in MyCardBottomSheetDialog>>(1)
        fields.add(PresenterBinder())
        return fields
    }

    /**
     * Presenter field binder
     */
    inner class PresenterBinder: PresenterField<MyCardBottomSheetDialog>("presenter", null, MyCardPresenter::class.java) {
        override fun bind(delegated: MyCardBottomSheetDialog, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only creates MyCardPresenter.
            delegated.presenter = presenter as MyCardPresenter
        }

        /**
         * Called when moxy needs a new presenter for this field; the field name "presenter" and a
         * null tag are passed to the PresenterField constructor above.
         */
        override fun providePresenter(delegated:MyCardBottomSheetDialog): MvpPresenter<*> {
            return MyCardPresenter()
        }
    }
}
