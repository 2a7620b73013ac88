/*
 * Shows attached media files as thumbnails, with one trailing add slot until maxCountMedia files
 * are present. setData replaces the list and redraws everything. Taps reach the owner only through
 * onAddMedia and onDeleteMedia. The adapter never edits its own list, so a deletion appears only
 * after setData is called again.
 */
package com.mirevia.sushimarket.screens.feedback.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mirevia.sushimarket.databinding.RecyclerViewAddMediaBinding
import java.io.File

class AddMediaAdapter(
    private val maxCountMedia: Int,
    private val onAddMedia: (() -> Unit),
    private val onDeleteMedia: ((File) -> Unit)
) : RecyclerView.Adapter<AddMediaAdapter.ViewHolder>() {

    private var mediaList: List<File> = emptyList()

    /**
     * This is an equality check: with maxCountMedia 3, exactly three files remove the add slot.
     */
    private fun isItemsMax(): Boolean = mediaList.size == maxCountMedia

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RecyclerViewAddMediaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Until the limit is reached, the last item is the "add media" slot
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isItemsMax() || position != itemCount - 1) {
            holder.bind(mediaList[position])
        } else {
            holder.bind(null)
        }
    }

    /**
     * With maxCountMedia 5, two files give 3 items and index 2 is the add slot, while five files
     * give 5 items and no slot.
     */
    override fun getItemCount(): Int = if (isItemsMax()) {
        mediaList.size
    } else {
        mediaList.size + 1
    }

    fun setData(value: List<File>) {
        mediaList = value
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: RecyclerViewAddMediaBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        fun bind(file: File?) = with(binding) {
            delete.isVisible = file != null
            container.isClickable = file == null

            if (file != null) {
                Glide.with(context)
                    .load(file)
                    .into(image)
            } else {
                // Holders are recycled, and without clearing, an add slot could keep or later
                // receive a thumbnail from a file bound earlier.
                Glide.with(context).clear(image)
                image.setImageBitmap(null)
            }

            if (file == null) {
                container.setOnClickListener {
                    onAddMedia.invoke()
                }
            } else {
                container.setOnClickListener(null)
            }

            // This listener is set for both kinds of item; on the add slot the button is hidden
            // and the null check makes a tap do nothing.
            delete.setOnClickListener {
                file?.let { onDeleteMedia.invoke(file) }
            }
        }
    }
}
