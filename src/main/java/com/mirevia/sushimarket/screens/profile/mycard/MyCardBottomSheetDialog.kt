/*
 * Shows the saved-card bottom sheet, whose loading, error and empty views are switched by
 * MyCardPresenter through MyCardView. The presenter is injected by moxy before use. Tapping the
 * error view asks the presenter to load again, and the back control closes the sheet.
 */
package com.mirevia.sushimarket.screens.profile.mycard

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.databinding.BottomSheetMyCardBinding
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import moxy.presenter.InjectPresenter

class MyCardBottomSheetDialog : BaseBindingBottomSheetDialog<BottomSheetMyCardBinding>({ layoutInflater, viewGroup, attachToRoot -> BottomSheetMyCardBinding.inflate(layoutInflater, viewGroup, attachToRoot) }), MyCardView {

    @InjectPresenter
    lateinit var presenter: MyCardPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().apply {
            // Enlarges the back button's tap area beyond its drawn size.
            back.increaseTouchArea(40)
            myCardError.setOnClickListener {
                presenter.loadUserCard()
            }
            back.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun showLoading(show: Boolean) {
        requireBinding().myCardLoading.isVisible = show
    }

    override fun showError(show: Boolean) {
        requireBinding().myCardError.isVisible = show
    }

    // Only ever sets the empty view visible; nothing in this class hides it again.
    override fun showEmpty() {
        requireBinding().myCardEmpty.isVisible = true
    }
}
