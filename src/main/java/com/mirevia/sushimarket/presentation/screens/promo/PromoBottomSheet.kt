/*
 * Shows a bottom sheet where a signed-in user types a promo code, submits it and sees the result
 * that PromoPresenter reports. The apply button and the keyboard's Done action both go through
 * sendPromo, which checks login and empty input before it hands the code to the presenter. The
 * presenter answers through the PromoView methods here. An error restyles the label, the field and
 * the apply button, and any edit to the field resets that styling. On success the host activity is
 * told, if it implements PromoCodeCallback, and a confirmation dialog appears before the sheet
 * closes.
 */
package com.mirevia.sushimarket.presentation.screens.promo

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.showError
import com.mirevia.sushimarket.databinding.BottomSheetPromocodeBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsAction
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ActionAnalyticsEvent
import com.mirevia.sushimarket.utils.analytics.events.ButtonAnalyticsEvent
import moxy.presenter.InjectPresenter

class PromoBottomSheet : BaseBindingBottomSheet<BottomSheetPromocodeBinding>(BottomSheetPromocodeBinding::inflate),
    PromoView {

    /**
     * This class never assigns it; the presenter binder sets it before use.
     */
    @InjectPresenter lateinit var presenter: PromoPresenter

    /**
     * Set in onAttach and stays null unless the host implements PromoCodeCallback, so every use
     * goes through a safe call.
     */
    private var callback: PromoCodeCallback? = null

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PROMOCODE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recorded each time this view is created, not on each submit.
        Analytics.trackAnalyticsEvent(ButtonAnalyticsEvent(AnalyticsButton.ENTER_PROMO_CODE))

        requireBinding().buttonApply.setOnClickListener {
            // Only the button records a submit event; the Done action below submits without one.
            Analytics.trackAnalyticsEvent(ButtonAnalyticsEvent(AnalyticsButton.SUBMIT_PROMO_CODE))
            sendPromo()
        }
        // Done submits the same way; other actions return false so the system handles them.
        requireBinding().inputPromo.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendPromo()
                true
            } else {
                false
            }
        }
        requireBinding().inputPromo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, including deletions, so after an error the label goes back to
            // its prompt and the apply button is enabled again.
            override fun afterTextChanged(text: Editable) {
                clearError()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With a safe cast, a host that doesn't implement the callback leaves it null instead of
        // throwing.
        callback = context as? PromoCodeCallback
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus and the keyboard come back when the sheet returns to the
        // foreground.
        showKeyboard()
    }

    override fun showLoading(show: Boolean) {
        // Disabling the button blocks a second request while one is running. showLoading(false)
        // enables it again, but a showPromoError that follows disables it until the text changes.
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
        requireBinding().buttonApply.isEnabled = !show
    }

    override fun showPromoError(@StringRes message: Int) {
        showPromoError(getString(message))
    }

    override fun showPromoError(message: String) {
        showError(true, message)
    }

    override fun promoEnterSuccessfully() {
        Analytics.trackAnalyticsEvent(ActionAnalyticsEvent(AnalyticsAction.PROMOCODE_APPLIED))
        // The local copy lets the null check hold; with no context nothing below runs, including
        // the callback and dismiss.
        val context = context
        if (context != null) {
            callback?.promoAppliedSuccessfully()

            AlertDialogFactory.show(
                context,
                getString(R.string.attention),
                getString(R.string.activity_promo_enter_promo_successfully),
                DialogButton.Positive(getString(R.string.button_ready)) { })

            dismiss()
        }
    }

    private fun sendPromo() {
        // Login means a non-empty stored session. Without one, the message goes to the presenter's
        // showPromoDialog, which calls back into this view's showPromoDialog.
        if (presenter.isLogin()) {
            val promo = requireBinding().inputPromo.text.toString()
            // Empty input is rejected here and no request is sent; text made only of spaces passes
            // this check.
            if (promo.isNullOrEmpty()) {
                showError(true, getString(R.string.required_field))
                return
            }
            KeyboardHelper.hideKeyboard(requireContext(), requireBinding().root)
            presenter.sendPromo(promo)
        } else {
            presenter.showPromoDialog(getString(R.string.activity_cart_promo_not_login))
        }
    }

    override fun showPromoDialog(message: String) {}

    override fun hidePromoDialog() {}

    private fun showKeyboard() {
        requireBinding().inputPromo.requestFocus()
        KeyboardHelper.showKeyboard(context)
    }

    /**
     * When show is true, the label turns red and the box gets the tinted background; when false,
     * they get the normal color and white. The same color tints the end icon, and the apply button
     * is enabled only while no error is shown.
     */
    private fun showError(show: Boolean, labelText: String) {
        val color = ContextCompat.getColor(requireContext(), if (show) R.color.red else R.color.secondary_700)
        val colorBg = ContextCompat.getColor(requireContext(), if (show) R.color.color_primary_opacity_4 else R.color.white)
        requireBinding().textLabel.text = labelText
        requireBinding().textLabel.setTextColor(color)

        requireBinding().inputLayoutPromo.showError(show)
        requireBinding().inputLayoutPromo.setEndIconTintList(ColorStateList.valueOf(color))
        requireBinding().inputLayoutPromo.setBoxBackgroundColor(colorBg)
        requireBinding().buttonApply.isEnabled = !show
    }

    private fun clearError() {
        showError(false, getString(R.string.activity_promo_enter_promo))
    }

    interface PromoCodeCallback {

        fun promoAppliedSuccessfully()
    }
}
