/*
 * Shows the user's saved bank cards in a bottom sheet that is driven by a Moxy presenter through
 * the MyCardView callbacks. Clicks flow out to the presenter: tapping the error view retries
 * loading, the change button toggles edit mode, and the adapter's row callbacks either make a card
 * the main one or start a delete. The presenter answers through showLoading, showError,
 * showUserCards and changeEditMode, which only toggle views and feed the adapter. A delete reaches
 * the presenter only after the user confirms in a dialog.
 */
package com.mirevia.sushimarket.presentation.screens.myCard

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.CardOutput
import com.mirevia.sushimarket.databinding.BottomSheetMyCardBinding
import com.mirevia.sushimarket.presentation.adapters.CardAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.utils.Snackbars
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter

class MyCardBottomSheet :
    BaseBindingBottomSheet<BottomSheetMyCardBinding>(BottomSheetMyCardBinding::inflate),
    MyCardView {

    override val analyticsScreen = AnalyticsScreen.SAVED_BANK_CARDS

    /**
     * Assigned by the Moxy binder; reading it before binding throws because it is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: MyCardPresenter

    /**
     * Holds the open confirmation dialog so repeated delete taps do not stack dialogs.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Created during field initialisation, but the lambdas read presenter only when a row is
     * tapped, after binding has run.
     */
    private val cardAdapter = CardAdapter(
        { card -> presenter.makeMainCard(card) },
        { card -> deleteCard(card) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().myCardError.setOnClickListener { presenter.loadUserCard() }
        requireBinding().buttonChange.setOnClickListener { presenter.switchEditMode() }
        requireBinding().recyclerCard.apply {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            addItemDecoration(VerticalSpaceItemDecoration(6))
            // Disables item animations, so data and edit-mode changes redraw rows without
            // animation.
            itemAnimator = null
            adapter = cardAdapter
        }
    }

    override fun showLoading(show: Boolean) {
        requireBinding().myCardLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(show: Boolean) {
        requireBinding().myCardError.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSnackbarError(messageId: Int) {
        Snackbars.showDarkSnackbar(context, requireBinding().root, getString(messageId))
    }

    override fun showUserCards(cardList: List<CardOutput>) {
        // An empty list shows the placeholder and hides the change button, so edit mode cannot be
        // entered when there is nothing to edit.
        requireBinding().myCardEmpty.visibility = if (cardList.isEmpty()) View.VISIBLE else View.GONE
        requireBinding().buttonChange.visibility = if (cardList.isEmpty()) View.GONE else View.VISIBLE
        cardAdapter.setData(cardList)
    }

    override fun changeEditMode(editMode: Boolean) {
        // The adapter switches its rows, and the button label flips to match: "ready" while
        // editing and "change" otherwise.
        cardAdapter.changeEditMode(editMode)
        requireBinding().buttonChange.text =
            getString(if (editMode) R.string.button_ready else R.string.button_change)
    }

    private fun deleteCard(card: CardOutput) {
        // Ignores the tap while a confirmation is still visible.
        if (alertDialog?.isShowing == true) return
        // If the sheet has no context, alertDialog becomes null and no dialog is shown.
        alertDialog = context?.let {
            AlertDialogFactory.showConfirmCancel(
                it,
                getString(R.string.alert_delete_card_title),
                "",
                DialogButton.Positive(
                    getString(R.string.button_no),
                    DialogButtonClick { }
                ),
                DialogButton.Negative(
                    getString(R.string.button_delete),
                    DialogButtonClick { presenter.deleteCard(card) }
                )
            )
        }
    }
}
