/*
 * Shows the customer's bonus balance and a QR code in a bottom sheet. The balance is passed in
 * through setBonuses and drawn once in onViewCreated. The QR code comes from BonusesPresenter,
 * which calls showLoading, showQrCode and showError through the BonusesView contract. A button
 * opens a web page in whichever app handles ACTION_VIEW.
 */
package com.mirevia.sushimarket.presentation.screens.bonuses

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.dpToPx
import com.mirevia.sushimarket.core.extensions.newFormatPrice
import com.mirevia.sushimarket.databinding.BottomSheetBonusesBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import moxy.presenter.InjectPresenter

@Suppress("NestedLambdaShadowedImplicitParameter", "PrivatePropertyName")
@SuppressLint("NonConstantResourceId")
class BonusesBottomSheet: BaseBindingBottomSheet<BottomSheetBonusesBinding>(BottomSheetBonusesBinding::inflate), BonusesView {

    @InjectPresenter
    lateinit var presenter: BonusesPresenter

    /**
     * Read only once, by showBonuses in onViewCreated, so setBonuses must be called before that to
     * change the balance shown.
     */
    private var bonuses: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the custom bottom sheet style takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBonuses()
        requireBinding().buttonDetailsAboutBonuses.setOnClickListener {
            try {
                // Any exception from starting the activity, such as no app handling the link, is
                // caught and ignored.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://sushi-shop.example/omsk/bonus")))
            } catch (e: Exception) {}
        }
    }

    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // The progress bar and the QR image are shown in turn, never together.
        requireBinding().imageQrCode.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun showQrCode(text: String) {
        val qrCodeWriter = QRCodeWriter()
        try {
            val size = 565
            // Width and height are then read back from the matrix rather than reused from size,
            // and each true cell becomes a black pixel and each false one white.
            val bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, size, size)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            requireBinding().imageQrCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    override fun showError(message: String) {
        requireBinding().textError.text = message
        // An empty message hides the error text, so showError("") clears an earlier error.
        requireBinding().textError.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setBonuses(value: Double?) {
        // Null becomes 0.0, so the sheet shows a zero balance.
        this.bonuses = value ?: 0.0
    }

    private fun showBonuses() {
        val bonusesStr = this.bonuses.newFormatPrice()
        val text = getString(R.string.total_bonuses_part_1, bonusesStr)
        val spannableString = SpannableString(text)
        // Enlarge the bonus amount inside the text
        try {
            // If the formatted amount is missing from the text, start is -1 and setSpan throws,
            // which leaves the text unstyled. For an amount of length 4 found at index 10, the
            // span covers 10 to 14.
            val start = spannableString.indexOf(bonusesStr)
            val end = start + bonusesStr.length
            spannableString.setSpan(
                AbsoluteSizeSpan(32.dpToPx(context)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {}
        requireBinding().textTotalBonuses.text = spannableString;
    }

}
