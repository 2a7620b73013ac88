/*
 * Shows the media URIs the caller has picked, plus a trailing "add" slot while there are fewer
 * than maxCountMedia. Tapping the add slot calls onAddMedia, and a row's delete button calls
 * onDeleteMedia with that row's URI. The caller owns the list and pushes each new version through
 * setData; the adapter keeps no edits of its own.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mirevia.sushimarket.databinding.RecyclerViewAddMediaBinding

class FeedbackAddMediaAdapter(
    private val maxCountMedia: Int,
    private val onAddMedia: () -> Unit,
    private val onDeleteMedia: (Uri) -> Unit,
) : RecyclerView.Adapter<FeedbackAddMediaAdapter.ViewHolder>() {

    private var mediaList = emptyList<Uri>()

    /**
     * True only when the count exactly equals the maximum, which is what hides the add slot.
     */
    private val isItemsMax
        get() = mediaList.size == maxCountMedia

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewAddMediaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * With maxCountMedia 3 and two URIs, itemCount is 3 and position 2 binds the add slot; with
     * three URIs there is no add slot.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!isItemsMax && position == itemCount - 1) {
            holder.bind(null)
        } else {
            holder.bind(mediaList[position])
        }
    }

    override fun getItemCount(): Int {
        return if (isItemsMax) mediaList.size else mediaList.size + 1
    }

    /**
     * A full refresh is used because a change can add or remove the add slot as well as change the
     * media rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(value: List<Uri>) {
        mediaList = value
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: RecyclerViewAddMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        /**
         * Rows are recycled between media and add slots, so each branch resets the delete icon,
         * clickability, image and listener; clearing through Glide cancels a pending load so it
         * cannot land in an add slot.
         */
        fun bind(uri: Uri?) = with(binding) {
            delete.isVisible = uri != null
            container.isClickable = uri == null
            if (uri != null) {
                Glide.with(context).load(uri).into(image)
            } else {
                Glide.with(context).clear(image)
                image.setImageBitmap(null)
            }
            if (uri == null) {
                container.setOnClickListener { onAddMedia.invoke() }
            } else {
                container.setOnClickListener(null)
            }

            // Only media rows show this button, but the guard keeps a null URI from reaching
            // onDeleteMedia.
            delete.setOnClickListener {
                if (uri == null) return@setOnClickListener
                onDeleteMedia.invoke(uri)
            }
        }
    }
}
