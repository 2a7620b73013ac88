/*
 * Shows a bottom sheet where the user completes the flat, entrance, floor and notes of the stored
 * delivery address. Tapping the button sends the trimmed inputs to AddressEditPresenter. The
 * presenter answers through the AddressEditView methods: fillAddress on first attach, showLoading
 * around the request, then saveSuccessfully or showError. The touch block that showLoading sets
 * lives on the host activity's window, so this sheet must also clear it when its view is
 * destroyed.
 */
package com.mirevia.sushimarket.presentation.screens.addressEdit

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.databinding.BottomSheetAddressEditBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.utils.Snackbars
import moxy.presenter.InjectPresenter

class AddressEditBottomSheet :
    BaseBindingBottomSheet<BottomSheetAddressEditBinding>(BottomSheetAddressEditBinding::inflate), AddressEditView {

    /**
     * The host activity implements this to learn that the save finished; the sheet looks it up in
     * onAttach rather than taking it as an argument.
     */
    interface AddressEditCallback {
        fun onAddressSavedSuccessfully()
    }

    private var callback: AddressEditCallback? = null

    @InjectPresenter
    lateinit var presenter: AddressEditPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The asterisk marks the flat as required, which matches the presenter's blank check on
        // houseRoom.
        requireBinding().flatInputLayout.hint = getString(R.string.activity_address_flat) + "*"

        requireBinding().buttonNext.setOnClickListener {
            // Each field is trimmed here, so "  12 " arrives as "12" and a flat of only spaces
            // arrives empty and fails the presenter's check.
            presenter.saveAddress(
                houseRoom = requireBinding().flatInput.text.toString().trim(),
                entrance = requireBinding().entranceInput.text.toString().trim(),
                floor = requireBinding().floorInput.text.toString().trim(),
                addressNotes = requireBinding().commentInput.text.toString().trim()
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the activity does not implement the callback, and a successful save then
        // only dismisses the sheet.
        callback = context as? AddressEditCallback
    }

    override fun fillAddress(address: AddressOutput?) {
        if (address == null) return

        val binding = requireBinding()

        // Street and house share one field, so street "Main" with house "5" shows as "Main, 5".
        binding.streetInput.setText(address.street + ", " + address.houseNumber)
        binding.entranceInput.setText(address.entrance)
        binding.floorInput.setText(address.floor)
        binding.flatInput.setText(address.houseRoom)
        binding.commentInput.setText(address.addressNotes)
    }

    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE

        // Block touches on the activity while the request is running
        if (show) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

    }

    override fun onDestroyView() {
        // Clears the flag in case the sheet goes away while loading, so the host activity is not
        // left ignoring touches.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroyView()
    }

    override fun saveSuccessfully() {
        callback?.onAddressSavedSuccessfully()
        dismiss()
    }

    override fun showError(messageId: Int) {
        Snackbars.showDarkSnackbar(context, requireBinding().root, getString(messageId))
    }
}
