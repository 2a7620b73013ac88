/*
 * Shows a full-height bottom sheet of banks for an SBP payment link and hands a chosen link back
 * to the caller. It must be created through newInstance, which puts the link in the arguments and
 * the callback in a field. onViewCreated asks SbpBankListPresenter to load banks for that link,
 * and the presenter answers through showLoading, showBankList and showError. Typing in the search
 * field filters the adapter. One adapter callback opens a link in another app; the other passes
 * the link to the saved callback and closes the sheet.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.sbpBankList

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.databinding.BottomSheetSbpBankListBinding
import com.mirevia.sushimarket.presentation.screens.sbpBankList.SbpBankListPresenter
import com.mirevia.sushimarket.presentation.screens.sbpBankList.SbpBankListView
import com.mirevia.sushimarket.screens.base.BaseBindingBottomSheetDialog
import com.mirevia.sushimarket.screens.ordering.adapters.BankAdapter
import moxy.presenter.InjectPresenter
import sbp.payments.sdk.entity.BankDictionary

class SbpBankListBottomSheetDialog
	: BaseBindingBottomSheetDialog<BottomSheetSbpBankListBinding>(BottomSheetSbpBankListBinding::inflate), SbpBankListView
{
	@InjectPresenter lateinit var presenter: SbpBankListPresenter

	// Unlike the arguments, this is held only in memory, so it is null after the system recreates
	// the fragment. onViewCreated relies on that.
	private var saveSbpLink: ((link: String) -> Unit)? = null

	// Throws IllegalStateException when the argument is missing, so read it only on an instance
	// made by newInstance.
	private val sbpLink: String get() {
		arguments?.getString(SBP_LINK)?.let { return it }
		throw IllegalStateException("SbpBankListBottomSheetDialog require $SBP_LINK argument")
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.setCanceledOnTouchOutside(false)
		// The sheet view exists only once the dialog is shown, so its height and state are set
		// here: full height, opened expanded, with the collapsed state skipped.
		dialog.setOnShowListener { dialogInterface ->
			val bottomSheet = (dialogInterface as BottomSheetDialog)
				.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
			if (bottomSheet != null) {
				val behavior = BottomSheetBehavior.from(bottomSheet)
				bottomSheet.setupFullHeight()
				behavior.state = BottomSheetBehavior.STATE_EXPANDED
				behavior.skipCollapsed = true
			}
		}
		return dialog
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		// The callback is lost when the dialog is recreated without newInstance
		if (saveSbpLink == null) {
			dismiss()
			return
		}

		presenter.loadBankList(sbpLink)

		requireBinding().back.setOnClickListener {
			dismiss()
		}

		requireBinding().recyclerView.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = bankAdapter
		}

		requireBinding().searchField.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
			}

			override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
				bankAdapter.filter.filter(charSequence)
				// The clear button shows for any non-empty text. An empty string, such as after
				// clearing, hides it.
				requireBinding().clearText.isVisible = charSequence == null || charSequence.isNotEmpty()
			}

			override fun afterTextChanged(editable: Editable?) {
			}
		})

		requireBinding().clearText.setOnClickListener {
			// Clearing fires onTextChanged with empty text, which resets the filter and hides this
			// button.
			requireBinding().searchField.text.clear()
		}
	}

	// Any loading change hides the error text first.
	override fun showLoading(show: Boolean) {
		requireBinding().error.visibility = View.GONE
		requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
	}

	override fun showBankList(banks: List<BankDictionary>) {
		requireBinding().error.visibility = View.GONE
		bankAdapter.setData(banks)
	}

	override fun showError(messageId: Int) {
		requireBinding().error.apply {
			visibility = View.VISIBLE
			setText(messageId)
		}
	}

	// Initialized at construction, before onViewCreated uses it. The first callback opens the link
	// with ACTION_VIEW; the second passes it to saveSbpLink and closes the sheet.
	private val bankAdapter = BankAdapter({ link ->
			val openBankAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
			startActivity(openBankAppIntent)
		},
		{ link ->
			saveSbpLink?.invoke(link)
			dismiss()
		})

	companion object {
		private const val SBP_LINK = "sbp_link"
		private const val DEEPLINK = "deeplink"

		fun newInstance(
			sbpLink: String,
			deeplink: String,
			saveSbpLink: (link: String) -> Unit
		) : SbpBankListBottomSheetDialog = SbpBankListBottomSheetDialog().apply {
			arguments = bundleOf(
				SBP_LINK to sbpLink,
				DEEPLINK to deeplink
			)
			this.saveSbpLink = saveSbpLink
		}
	}
}
