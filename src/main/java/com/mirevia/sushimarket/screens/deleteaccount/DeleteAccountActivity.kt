/*
 * Screen that asks the user to confirm account deletion and shows the outcome. A tap on the
 * request button opens a confirmation dialog, and its callback calls presenter.deleteAccount. The
 * presenter then drives this view through the DeleteAccountView methods. It toggles the progress
 * bar, shows an error dialog, or shows a success dialog whose callback finishes the activity.
 */
package com.mirevia.sushimarket.screens.deleteaccount

import android.os.Bundle
import android.view.View
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.ActivityDeleteAccountBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.screens.base.BaseBindingActivity
import com.mirevia.sushimarket.utils.UiUtils
import moxy.presenter.InjectPresenter

class DeleteAccountActivity :
    BaseBindingActivity<ActivityDeleteAccountBinding>(ActivityDeleteAccountBinding::inflate),
    DeleteAccountView {

    @InjectPresenter
    lateinit var presenter: DeleteAccountPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.actionBar(supportActionBar, R.string.delete_account, R.drawable.ic_back)

        // Only a confirmed dialog reaches the presenter, so a single tap never deletes the account
        // by itself.
        requireBinding().accountDeletionRequest.setOnClickListener {
            showAccountDeleteConfirmation()
        }
    }

    private fun showAccountDeleteConfirmation() {
        AlertDialogFactory.showDeleteAccount(
            this,
            getString(R.string.activity_profile_delete_account_title),
            getString(R.string.activity_profile_delete_account_message),
            getString(R.string.delete_account_ok),
            getString(R.string.button_cancel),
            { presenter.deleteAccount() },
            null
        )
    }

    override fun showLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(messageId: Int) {
        // Resolves the resource id so both error paths end in the one dialog built by
        // showError(String).
        showError(getString(messageId))
    }

    override fun showError(message: String) {
        AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            null,
            null,
            null
        )
    }

    /**
     * finish runs only from the dialog's callback, so the screen stays open until the user acts on
     * the success dialog.
     */
    override fun successfulDelete() {
        AlertDialogFactory.show(
            this,
            getString(R.string.activity_profile_account_deleted_title),
            getString(R.string.activity_profile_delete_account_accepted),
            getString(R.string.button_ok),
            null,
            { finish() },
            null
        )
    }
}
