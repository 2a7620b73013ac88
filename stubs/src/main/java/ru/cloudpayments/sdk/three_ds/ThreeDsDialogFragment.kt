// Stand-in for ru.cloudpayments.sdk.three_ds.ThreeDsDialogFragment (CloudPayments SDK, not served):
// a dialog that opens the card issuer's 3-D Secure page, posting MD and PaReq to it.
package ru.cloudpayments.sdk.three_ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.net.URLEncoder

class ThreeDsDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            val args = requireArguments()
            // Only MD and PaReq are posted and no reply is read; the CloudPayments dialog also
            // sends TermUrl and returns PaRes.
            val form = "MD=" + URLEncoder.encode(args.getString(MD).orEmpty(), "UTF-8") +
                "&PaReq=" + URLEncoder.encode(args.getString(PA_REQ).orEmpty(), "UTF-8")
            postUrl(args.getString(ACS_URL).orEmpty(), form.toByteArray())
        }

    companion object {
        private const val ACS_URL = "acs_url"
        private const val MD = "md"
        private const val PA_REQ = "pa_req"

        @JvmStatic
        fun newInstance(acsUrl: String?, md: String?, paReq: String?) = ThreeDsDialogFragment().apply {
            arguments = bundleOf(ACS_URL to acsUrl, MD to md, PA_REQ to paReq)
        }
    }
}
