/*
 * Shows a camera preview that decodes only QR codes and passes each decoded text to the presenter,
 * which sends it to the server. The presenter drives the screen through showLoading, success and
 * showError. Loading pauses the scanner, success closes the screen, and an error opens a dialog
 * whose OK button resumes scanning. The activity's own onResume and onPause also resume and pause
 * the scanner.
 */
package com.mirevia.sushimarket.presentation.screens.qrCodeScanner

import android.hardware.Camera
import android.os.Bundle
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.ActivityQrCodeScannerBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter
import timber.log.Timber

class QrCodeScannerActivity :
    BaseBindingActivity<ActivityQrCodeScannerBinding>(ActivityQrCodeScannerBinding::inflate),
    QrCodeScannerView {

    override val analyticsScreen: AnalyticsScreen? = null

    //region Variables
    @InjectPresenter
    lateinit var presenter: QrCodeScannerPresenter
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireBinding().topBar.setOnBackClickListener {
            finish()
        }

        //Setup barcodeScanner
        val sacnFormats = listOf(BarcodeFormat.QR_CODE)
        // Both the format list and the POSSIBLE_FORMATS hint name only QR_CODE, so other barcode
        // types are not reported.
        requireBinding().barcodeScanner.decoderFactory = DefaultDecoderFactory(
            sacnFormats,
            mapOf(DecodeHintType.POSSIBLE_FORMATS to sacnFormats),
            null,
            Camera.CameraInfo.CAMERA_FACING_BACK
        )
        // The callback field is already set at this point, because property initializers run when
        // the activity is constructed, before onCreate. It fires for each decoded result until the
        // scanner is paused.
        requireBinding().barcodeScanner.decodeContinuous(callback)
    }

    //region Lifecycle
    override fun onResume() {
        super.onResume()
        requireBinding().barcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        requireBinding().barcodeScanner.pause()
    }
    //endregion

    //region| Other |
    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            // A null result is ignored. Otherwise the raw text goes to the presenter, which starts
            // by pausing the scanner through showLoading(true).
            result?.let {
                Timber.tag("ScanningQrCode").d("QR-код найден: ${it.text}")
                presenter.sendQrCode(it.text)
            }
        }
    }
    //endregion

    //region| View interface |
    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.visibility =
            if (show) View.VISIBLE else View.GONE
        requireBinding().topBar.color = if (show) getColor(R.color.dark_grey) else getColor(R.color.grey)
        // Pausing while loading stops continuous decoding from sending the same code again while a
        // request is running.
        if (show) {
            requireBinding().barcodeScanner.pause()
        } else {
            requireBinding().barcodeScanner.resume()
        }
    }

    override fun success() {
        finish()
    }

    override fun showError(message: String) {
        AlertDialogFactory.show(
            context = this,
            title = getString(R.string.attention),
            message = message,
            positiveButton = DialogButton.Positive(
                getString(R.string.button_ok),
                DialogButtonClick {
                    // Closing the error dialog turns loading off, which also resumes the scanner
                    // for another attempt.
                    showLoading(false)
                },
            ),
        )
    }
    //endregion
}
