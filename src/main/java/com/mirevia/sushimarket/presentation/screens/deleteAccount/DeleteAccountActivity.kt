/*
 * Shows an account-deletion screen that asks for confirmation before handing the request to the
 * presenter. It then reflects the presenter's results as a progress indicator, an error dialog or
 * a success dialog. The Moxy-injected presenter drives the three view methods. After a successful
 * deletion, the user's acknowledgement closes the screen.
 */
package com.mirevia.sushimarket.presentation.screens.deleteAccount

import android.os.Bundle
import androidx.core.view.isVisible
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.ActivityDeleteAccountBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.presentation.dialogs.alert.showErrorDialog
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter

class DeleteAccountActivity : BaseBindingActivity<ActivityDeleteAccountBinding>(ActivityDeleteAccountBinding::inflate),
    DeleteAccountView {
    override val analyticsScreen: AnalyticsScreen? = null

    @InjectPresenter
    lateinit var presenter: DeleteAccountPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back arrow goes through the back-press dispatcher, so any registered back callbacks
        // run as they would for the system back button.
        requireBinding().topBar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
        // Tapping the request button only opens a confirmation dialog; no deletion starts from
        // here directly.
        requireBinding().accountDeletionRequest.setOnClickListener { showAccountDeleteConfirmation() }
    }

    private fun showAccountDeleteConfirmation() {
        // The roles are swapped against the labels: the positive button carries the cancel text
        // and an empty handler, while only the negative button, labelled with the delete text,
        // calls presenter.deleteAccount.
        AlertDialogFactory.showConfirmCancel(
            context = this,
            title = getString(R.string.activity_profile_delete_account_title),
            message = getString(R.string.activity_profile_delete_account_message),
            positiveButton = DialogButton.Positive(getString(R.string.button_cancel), DialogButtonClick { }),
            negativeButton = DialogButton.Negative(getString(R.string.delete_account_ok), DialogButtonClick {
                presenter.deleteAccount()
            })

        )
    }

    /**
     * The presenter calls this with true before the request and with false once a result arrives,
     * whether it succeeded or failed.
     */
    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.isVisible = show
    }

    override fun showError(message: String) {
        showErrorDialog(message)
    }

    /**
     * The dialog's only button calls finish, so the screen closes only after the user acknowledges
     * the deletion.
     */
    override fun successfulDelete() {
        AlertDialogFactory.show(
            context = this,
            title = getString(R.string.activity_profile_account_deleted_title),
            message = getString(R.string.activity_profile_delete_account_accepted),
            positiveButton = DialogButton.Positive(
getString(R.string.button_ok), DialogButtonClick { finish() })
        )
    }
}
