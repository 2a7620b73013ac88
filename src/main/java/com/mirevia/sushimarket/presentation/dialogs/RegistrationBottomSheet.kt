/*
 * Full-screen bottom sheet that sets topPadding to 80 and has a single OK button, which closes it.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.os.Bundle
import android.view.View
import com.mirevia.sushimarket.databinding.BottomSheetRegistrationBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet

class RegistrationBottomSheet :
    BaseBindingBottomSheet<BottomSheetRegistrationBinding>(BottomSheetRegistrationBinding::inflate) {

    override val isFullScreen: Boolean = true

    override val topPadding: Int = 80

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button has no other action, so the sheet shows information only.
        requireBinding().okButton.setOnClickListener {
            dismiss()
        }
    }

}
