/*
 * Shows one offer in a bottom sheet, with its title, a description whose links can be tapped, and
 * an image. Callers build the sheet through getInstance, which puts the OfferOutput into the
 * fragment arguments. When the view is created, showOffer reads the offer back through the offer
 * property and fills the bound views.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.schemas.OfferOutput
import com.mirevia.sushimarket.databinding.BottomSheetOfferBinding
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import java.io.Serializable

class OfferDetailsBottomSheet :
    BaseBindingBottomSheet<BottomSheetOfferBinding>(BottomSheetOfferBinding::inflate) {

    override val analyticsScreen = AnalyticsScreen.OFFER_DETAILS

    /**
     * Reads the arguments again on each access. It yields null when there are no arguments, no
     * value under the key, or a value of another type.
     */
    private val offer: OfferOutput?
        get() {
            val o: Serializable? = arguments?.getSerializable(BUNDLE_KEY_OFFER)
            return if (o is OfferOutput) o else null
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showOffer()
    }

    private fun showOffer() {
        // With no usable offer, the views keep whatever the layout inflated.
        val offer = offer ?: return
        val binding = requireBinding()
        binding.title.text = offer.name
        binding.description.text = offer.description
        // Lets link spans in the description text respond to taps instead of being plain styled
        // text.
        binding.description.movementMethod = LinkMovementMethod.getInstance()

        val imageUrl = offer.imageUrl
        // Both a null URL and an empty one fall through to the static stub, so Coil is never asked
        // to load an empty path.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            val imageView: ImageView = binding.image
            // The stored imageUrl is passed through UrlHelper before loading, rather than being
            // used as it is.
            val fullUrl = UrlHelper.getFullUrl(imageUrl)
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(fullUrl)
                .target(imageView)
                .apply {
                    // Inside apply, context resolves to the fragment's nullable context, so the
                    // shimmer placeholder is null when the fragment is detached. The error
                    // drawable is the same stub used when there is no URL.
                    placeholder(context?.getShimmerDrawable())
                    error(R.drawable.ic_stub_horizontal)
                }
                .build()
            // Loads asynchronously into the target view. Nothing here waits for the result.
            imageLoader.enqueue(request)
        } else {
            binding.image.setImageResource(R.drawable.ic_stub_horizontal)
        }

    }

    companion object {
        private const val BUNDLE_KEY_OFFER = "offer"

        @JvmStatic
        fun getInstance(offer: OfferOutput): OfferDetailsBottomSheet =
            OfferDetailsBottomSheet().apply {
                arguments = Bundle().apply {
                    // Stored as Serializable under the same key that the offer getter reads, so
                    // both sides must keep using BUNDLE_KEY_OFFER.
                    putSerializable(BUNDLE_KEY_OFFER, offer)
                }
            }
    }
}
