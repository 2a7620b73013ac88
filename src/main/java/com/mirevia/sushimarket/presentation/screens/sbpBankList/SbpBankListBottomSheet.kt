/*
 * Bottom sheet that lists SBP banks for a payment link and lets the user pick one. On creation it
 * wires the list and search field, then asks the presenter to load banks for the sbp_link
 * argument. The presenter answers through showLoading, showError and showBankList. A tap on a bank
 * opens its link, reports the bank to the host and closes the sheet.
 */
package com.mirevia.sushimarket.presentation.screens.sbpBankList

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevia.sushimarket.databinding.BottomSheetSbpBankListBinding
import com.mirevia.sushimarket.presentation.adapters.SbpBankAdapter
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import moxy.presenter.InjectPresenter
import tech.telvimex.sbp.model.BankDictionary

class SbpBankListBottomSheet: BaseBindingBottomSheet<BottomSheetSbpBankListBinding>(BottomSheetSbpBankListBinding::inflate),
    SbpBankListView {

    companion object {
        private const val SBP_LINK = "sbp_link"
        private const val DEEPLINK = "deeplink"

        /**
         * Arguments go in a Bundle so they survive the fragment being recreated by the system.
         */
        fun newInstance(sbpLink: String, deeplink: String) = SbpBankListBottomSheet().apply {
            arguments = bundleOf(SBP_LINK to sbpLink, DEEPLINK to deeplink)
        }
    }

    /**
     * Set only in onAttach. Stays null when the host does not implement SbpBankListCallback, and
     * then a selection is not reported.
     */
    private var callback: SbpBankListCallback? = null

    @InjectPresenter
    lateinit var presenter: SbpBankListPresenter

    override val isFullScreen: Boolean = true

    /**
     * Any earlier error text is hidden so a new load does not show a stale message.
     */
    override fun showLoading(show: Boolean) {
        requireBinding().error.visibility = View.GONE
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * messageId must be a string resource id, since setText(Int) resolves it as one.
     */
    override fun showError(messageId: Int) {
        requireBinding().error.visibility = View.VISIBLE
        requireBinding().error.setText(messageId)
    }

    override fun showBankList(banks: List<BankDictionary>) {
        requireBinding().error.visibility = View.GONE

        sbpBankAdapter.setData(banks)
    }

    // Opens the chosen bank's app with its payment link
    private val sbpBankAdapter = SbpBankAdapter {
        // If no installed app handles the link, the launch is skipped and the callback and dismiss
        // below still run.
        val bankAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.dboLink))
        try {
            startActivity(bankAppIntent)
        } catch (e: ActivityNotFoundException) {
            // No app can open this link.
        }

        callback?.onValueSelected(it)
        dismiss()
    }

    /**
     * A missing sbp_link fails fast with IllegalStateException, because the bank list cannot be
     * loaded without it.
     */
    private fun getSbpLinkFromArgs() = arguments?.getString(SBP_LINK)
        ?: throw IllegalStateException("SbpBankListBottomSheetDialog require sbp_link argument")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = sbpBankAdapter
        }

        requireBinding().searchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            // Each keystroke re-runs the adapter's filter on the full text. The clear button is
            // shown only while the text is non-empty.
            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                sbpBankAdapter.filter.filter(s)
                requireBinding().clearText.visibility = if(s?.length == 0) View.GONE else View.VISIBLE
            }
        })

        // Clearing the text fires onTextChanged with an empty string, which resets the filter and
        // hides this button.
        requireBinding().clearText.setOnClickListener {
            requireBinding().searchField.text.clear()
        }

        // Runs on every view creation, so a recreated view triggers a new load.
        presenter.loadBankList(getSbpLinkFromArgs())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast: a host that does not implement the interface leaves callback null instead
        // of throwing.
        callback = context as? SbpBankListCallback
    }

    interface SbpBankListCallback {
        fun onValueSelected(bank: BankDictionary)
    }
}
