/*
 * Feeds offer slides to a ViewPager: setOffers swaps in a new list and, because getItemPosition
 * always answers POSITION_NONE, every page is rebuilt. instantiateItem inflates a page, loads its
 * image and adds it to the container. The root view it returns is the page key that
 * isViewFromObject and destroyItem use.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import coil.load
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.schemas.OfferOutput
import com.mirevia.sushimarket.databinding.ViewPagerItemOfferBinding
import com.mirevia.sushimarket.utils.UrlHelper
import javax.inject.Inject

/**
 * Offer slides of the menu. Each page is narrower than the screen by pageOffset pixels, so the next
 * slide peeks in; a tap reports the slide's offer.
 */
class OffersSlideAdapter(
    private val pageOffset: Int,
    private val onClick: (offer: OfferOutput) -> Unit
) : PagerAdapter() {

    /**
     * Injected in init; getPageWidth reads the screen width from it, so it must be set before the
     * pager asks for page widths.
     */
    @Inject
    lateinit var context: Context

    private var offers: List<OfferOutput> = emptyList()

    init {
        App.getComponent().inject(this)
    }

    fun setOffers(offers: List<OfferOutput>) {
        this.offers = offers
        notifyDataSetChanged()
    }

    override fun getCount() = offers.size

    /**
     * Fraction of the pager width per page: with a 1080-pixel screen and a pageOffset of 120,
     * (1080 - 120) / 1080 ≈ 0.889. The screen width is used here, not the container's.
     */
    override fun getPageWidth(position: Int): Float {
        val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
        return (screenWidth - pageOffset) / screenWidth
    }

    override fun isViewFromObject(view: View, item: Any) = view == item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ViewPagerItemOfferBinding.inflate(LayoutInflater.from(container.context), container, false)
        val offer = offers[position]
        val imageUrl = offer.imageUrl
        if (imageUrl.isNullOrEmpty()) {
            binding.viewPagerItemOfferImage.setImageResource(R.drawable.ic_stub_horizontal)
        } else {
            binding.viewPagerItemOfferImage.load(UrlHelper.getFullUrl(imageUrl)) {
                placeholder(container.context.getShimmerDrawable())
                error(R.drawable.ic_stub_horizontal)
            }
        }
        // Only the image takes taps, and it reports the offer captured for this page.
        binding.viewPagerItemOfferImage.setOnClickListener { onClick(offer) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // Rebuilds every page on notifyDataSetChanged, so new offers replace the old slides.
    override fun getItemPosition(item: Any) = POSITION_NONE
}
