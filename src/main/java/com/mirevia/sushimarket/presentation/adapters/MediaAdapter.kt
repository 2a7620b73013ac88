/*
 * Lays out a fixed row of five media slots for picked images: an add button, thumbnails of the
 * given URIs with delete buttons, and empty placeholders. getItemViewType decides each slot's kind
 * from the list size, and onBindViewHolder maps a slot to a URI with the same offset, so the two
 * must stay in step. setData replaces the list and rebinds every slot.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.mirevia.sushimarket.databinding.RecyclerViewMediaAddBinding
import com.mirevia.sushimarket.databinding.RecyclerViewMediaContentBinding
import com.mirevia.sushimarket.databinding.RecyclerViewMediaEmptyBinding

class MediaAdapter(
    private val onAddClick: () -> Unit,
    private val onDeleteClick: (Uri) -> Unit
) : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

    private var mediaList: List<Uri> = emptyList()

    companion object {
        // Sets both the number of slots and the list size at which the add button disappears.
        const val MAX_COUNT_MEDIA = 5

        private const val VIEW_TYPE_ADD = 0
        private const val VIEW_TYPE_MEDIA = 1
        private const val VIEW_TYPE_EMPTY = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_ADD -> {
                AddMediaViewHolder(
                    RecyclerViewMediaAddBinding.inflate(inflater, parent, false)
                )
            }

            VIEW_TYPE_MEDIA -> {
                MediaContentViewHolder(
                    RecyclerViewMediaContentBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                EmptyMediaViewHolder(
                    RecyclerViewMediaEmptyBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // While there is room for more media, the first slot holds the add button
        val uri = when {
            // Slot 0 then gets getOrNull(-1), which is null. With three URIs, slots 1 to 3 get
            // URIs 0 to 2, and slot 4 gets null.
            mediaList.size < MAX_COUNT_MEDIA -> mediaList.getOrNull(position - 1)
            else -> mediaList.getOrNull(position)
        }
        holder.bind(uri)
    }

    override fun getItemViewType(position: Int): Int {
        // With two URIs, slot 0 is add, slots 1 and 2 are media, and slots 3 and 4 are empty. With
        // five URIs, all five slots are media. A list longer than five matches none of the media
        // branches, so every slot is empty.
        return when {
            mediaList.size < MAX_COUNT_MEDIA && position == 0 -> VIEW_TYPE_ADD
            mediaList.size < MAX_COUNT_MEDIA && position in 1..mediaList.size -> VIEW_TYPE_MEDIA
            mediaList.size == MAX_COUNT_MEDIA && position < MAX_COUNT_MEDIA -> VIEW_TYPE_MEDIA
            else -> VIEW_TYPE_EMPTY
        }
    }

    override fun getItemCount() = MAX_COUNT_MEDIA

    abstract class MediaViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(uri: Uri?)
    }

    inner class AddMediaViewHolder(
        binding: RecyclerViewMediaAddBinding
    ) : MediaViewHolder(binding.root) {

        init {
            itemView.setOnClickListener { onAddClick() }
        }

        override fun bind(uri: Uri?) {}
    }

    inner class EmptyMediaViewHolder(
        binding: RecyclerViewMediaEmptyBinding
    ) : MediaViewHolder(binding.root) {

        override fun bind(uri: Uri?) {}
    }

    inner class MediaContentViewHolder(
        private val binding: RecyclerViewMediaContentBinding
    ) : MediaViewHolder(binding.root) {

        private val context: Context = itemView.context

        override fun bind(uri: Uri?) {
            // Coil loads the URI asynchronously into the image view; a null URI clears the image
            // instead.
            if (uri != null) {
                val image = binding.image
                Coil.imageLoader(image.context).enqueue(
                    ImageRequest.Builder(image.context)
                        .data(uri)
                        .target(image)
                        .build()
                )
            } else {
                binding.image.setImageBitmap(null)
            }
            // Reassigned on every bind so that the listener deletes the URI this recycled holder
            // now shows; with a null URI the tap does nothing.
            binding.delete.setOnClickListener { uri?.let { onDeleteClick(it) } }
        }
    }

    fun setData(value: List<Uri>) {
        mediaList = value
        notifyDataSetChanged()
    }
}
