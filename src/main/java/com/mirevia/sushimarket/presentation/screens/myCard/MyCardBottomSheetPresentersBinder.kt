/*
 * Gives Moxy the single presenter field of MyCardBottomSheet, with a way to create MyCardPresenter
 * and assign it.
 */
package com.mirevia.sushimarket.presentation.screens.myCard

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Supplies and binds the @InjectPresenter field of MyCardBottomSheet for Moxy.
class `MyCardBottomSheet$$PresentersBinder` : moxy.PresenterBinder<MyCardBottomSheet>() {

    override fun getPresenterFields(): List<PresenterField<in MyCardBottomSheet>> {
        return mutableListOf(PresenterBinder())
    }

    /**
     * Describes the field named "presenter", with a null tag and MyCardPresenter as its type.
     */
    inner class PresenterBinder : PresenterField<MyCardBottomSheet>(
        "presenter",
        null,
        MyCardPresenter::class.java
    ) {

        override fun bind(target: MyCardBottomSheet, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the presenter this field provided.
            target.presenter = presenter as MyCardPresenter
        }

        override fun providePresenter(delegated: MyCardBottomSheet): MvpPresenter<*> {
            // Builds a fresh presenter with no arguments whenever Moxy asks for one.
            return MyCardPresenter()
        }
    }
}
