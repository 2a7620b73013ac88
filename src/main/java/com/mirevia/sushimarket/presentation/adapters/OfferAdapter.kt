/*
 * Lists offers as cards with an image, a title and a description inside an expandable container:
 * setData replaces the list, and each holder toggles the container on a tap. Every bind collapses
 * the container first, so a recycled card never carries over a previous offer's expanded state.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.schemas.OfferOutput
import com.mirevia.sushimarket.databinding.RecyclerViewItemOfferBinding
import com.mirevia.sushimarket.utils.UrlHelper

/**
 * Promotions list: image and title, a tap expands or collapses the description.
 */
class OfferAdapter : RecyclerView.Adapter<OfferAdapter.ViewHolder>() {

    private val offers = mutableListOf<OfferOutput>()

    /** Copies the given offers; null empties the list. */
    fun setData(offers: List<OfferOutput>?) {
        this.offers.clear()
        offers?.let { this.offers.addAll(it) }
        // The whole list may have changed, so every visible card is rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: RecyclerViewItemOfferBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Lets links inside the description respond to taps.
            binding.description.movementMethod = LinkMovementMethod.getInstance()
            // Set once per holder, in init; it reads the container's state when tapped, so it
            // stays correct as the holder is rebound to other offers.
            itemView.setOnClickListener {
                if (binding.expandableContainer.isExpanded()) {
                    binding.expandableContainer.collapse()
                } else {
                    binding.expandableContainer.expand()
                }
            }
        }

        fun bind(offer: OfferOutput) {
            binding.expandableContainer.collapse(false)
            binding.title.text = offer.name
            binding.description.text = offer.description
            val imageUrl = offer.imageUrl
            // A null or empty URL shows the horizontal stub without a load; otherwise Coil shows
            // the drawable from getShimmerDrawable while loading and the stub if the load fails.
            if (imageUrl.isNullOrEmpty()) {
                binding.image.setImageResource(R.drawable.ic_stub_horizontal)
            } else {
                binding.image.load(UrlHelper.getFullUrl(imageUrl)) {
                    placeholder(itemView.context.getShimmerDrawable())
                    error(R.drawable.ic_stub_horizontal)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewItemOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(offers[position])

    override fun getItemCount() = offers.size
}
