/*
 * Tells Moxy how to fill the activity's presenter field. It lists one field binder, which creates
 * a new QrCodeScannerPresenter when Moxy asks for one and assigns the supplied instance to the
 * activity's presenter property.
 */
package com.mirevia.sushimarket.presentation.screens.qrCodeScanner

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `QrCodeScannerActivity$$PresentersBinder` :
    moxy.PresenterBinder<QrCodeScannerActivity>() {
    override fun getPresenterFields(): List<PresenterField<in QrCodeScannerActivity>> {
        val presenterFields: MutableList<PresenterField<in QrCodeScannerActivity>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<QrCodeScannerActivity>(
        "presenter",
        null,
        QrCodeScannerPresenter::class.java
    ) {
        override fun bind(target: QrCodeScannerActivity, presenter: MvpPresenter<*>) {
            // The cast matches the type that providePresenter creates.
            target.presenter = presenter as QrCodeScannerPresenter
        }

        override fun providePresenter(delegated: QrCodeScannerActivity): MvpPresenter<*> {
            return QrCodeScannerPresenter()
        }
    }
}
