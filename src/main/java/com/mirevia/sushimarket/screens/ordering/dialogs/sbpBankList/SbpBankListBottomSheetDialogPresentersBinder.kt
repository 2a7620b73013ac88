/*
 * Lets Moxy supply the dialog's presenter. getPresenterFields returns one binder for the presenter
 * field, providePresenter builds a new SbpBankListPresenter, and bind writes that instance into
 * the dialog's lateinit property.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.sbpBankList

import com.mirevia.sushimarket.presentation.screens.sbpBankList.SbpBankListPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SbpBankListBottomSheetDialog$$PresentersBinder` : moxy.PresenterBinder<SbpBankListBottomSheetDialog>() {
	override fun getPresenterFields(): MutableList<PresenterField<in SbpBankListBottomSheetDialog>> =
		mutableListOf(PresenterBinder())

	inner class PresenterBinder : PresenterField<SbpBankListBottomSheetDialog>(
		"presenter", null, SbpBankListPresenter::class.java
	) {
		override fun bind(
			target: SbpBankListBottomSheetDialog,
			presenter: MvpPresenter<*>
		) {
			// The lateinit presenter is usable only after this assignment, and onViewCreated calls
			// it.
			target.presenter = presenter as SbpBankListPresenter
		}

		override fun providePresenter(delegateTag: SbpBankListBottomSheetDialog): MvpPresenter<*>? {
			return SbpBankListPresenter()
		}
	}
}
