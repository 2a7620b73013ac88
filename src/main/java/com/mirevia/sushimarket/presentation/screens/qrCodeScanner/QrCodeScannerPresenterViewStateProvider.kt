/*
 * Gives Moxy the view state for QrCodeScannerPresenter, so calls on viewState go through
 * QrCodeScannerView$$State.
 */
package com.mirevia.sushimarket.presentation.screens.qrCodeScanner

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QrCodeScannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `QrCodeScannerView$$State`()
    }
}
