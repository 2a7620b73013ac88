/*
 * Moxy binder that fills SbpBankListBottomSheet's presenter field. providePresenter creates a new
 * SbpBankListPresenter, and Moxy keeps it and hands it to bind.
 */
package com.mirevia.sushimarket.presentation.screens.sbpBankList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SbpBankListBottomSheet$$PresentersBinder`: moxy.PresenterBinder<SbpBankListBottomSheet>() {
    inner class PresenterBinder: PresenterField<SbpBankListBottomSheet>(
        "presenter", null, SbpBankListPresenter::class.java) {
        override fun bind(target: SbpBankListBottomSheet?,
                          presenter: MvpPresenter<*>?) {
            // The "presenter" tag and class passed above must match the @InjectPresenter field so
            // Moxy binds the right instance.
            target?.presenter = presenter as SbpBankListPresenter
        }

        override fun providePresenter(delegated: SbpBankListBottomSheet?): SbpBankListPresenter {
            return SbpBankListPresenter()
        }
    }

    override fun getPresenterFields() = listOf<PresenterField<in SbpBankListBottomSheet>>(
        PresenterBinder()
    )
}
