/*
 * Sheet with two buttons that each open an external page whose URL comes from the fragment
 * arguments. getInstance stores both URLs in the arguments bundle, which the fragment framework
 * keeps across recreation. onViewCreated hides each button whose URL is null or empty and routes
 * clicks to openWebPage, which launches an ACTION_VIEW intent.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.BottomSheetFeedbackSendFinishBinding
import com.mirevia.sushimarket.presentation.base.BaseBottomSheetWhite
import dev.androidbroadcast.vbpd.viewBinding

class FeedbackSendFinishBottomSheet : BaseBottomSheetWhite(R.layout.bottom_sheet_feedback_send_finish) {

    /**
     * Binds to the view already inflated from the layout passed to the superclass constructor.
     */
    private val binding by viewBinding(BottomSheetFeedbackSendFinishBinding::bind)

    private fun getUrl2Gis(): String? {
        return arguments?.getString(BUNDLE_KEY_URL_2GIS)
    }

    private fun getUrlYandexMap(): String? {
        return arguments?.getString(BUNDLE_KEY_URL_YANDEX_MAP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { dismiss() }
        binding.sendFeedback2gis.setOnClickListener {
            openWebPage(getUrl2Gis())
        }
        binding.sendFeedbackYandexMap.setOnClickListener {
            openWebPage(getUrlYandexMap())
        }

        // Because a button without a URL is hidden, clicks reach openWebPage only with a non-empty
        // string; its early return covers any other caller.
        binding.sendFeedback2gis.isVisible = getUrl2Gis().isNullOrEmpty().not()
        binding.sendFeedbackYandexMap.isVisible = getUrlYandexMap().isNullOrEmpty().not()
    }

    private fun openWebPage(url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // This flag lets the intent be started from a non-activity context as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityWithException(intent)
    }

    companion object {

        private const val BUNDLE_KEY_URL_2GIS = "URL_2GIS"
        private const val BUNDLE_KEY_URL_YANDEX_MAP = "URL_YANDEX_MAP"

        /**
         * Either URL may be null; the bundle then holds null for that key, and the matching button
         * is hidden.
         */
        fun getInstance(url2Gis: String?, urlYandexMap: String?): FeedbackSendFinishBottomSheet {
            return FeedbackSendFinishBottomSheet().apply {
                val bundle = Bundle()
                bundle.putString(BUNDLE_KEY_URL_2GIS, url2Gis)
                bundle.putString(BUNDLE_KEY_URL_YANDEX_MAP, urlYandexMap)
                arguments = bundle
            }
        }
    }
}
