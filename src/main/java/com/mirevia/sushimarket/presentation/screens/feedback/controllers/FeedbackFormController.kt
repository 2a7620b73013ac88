/*
 * Sets up a feedback form's views: a wrapping list of tags, a horizontal strip of media items, and
 * a comment input. Add and delete taps from the media adapter are passed straight to the listener.
 * The owner calls updateTags and setMedia to fill the lists, then reads the tags back through
 * dataSource and the typed text through comment.
 */
package com.mirevia.sushimarket.presentation.screens.feedback.controllers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.databinding.ViewFeedbackFormBinding
import com.mirevia.sushimarket.presentation.adapters.FeedbackTagAdapter
import com.mirevia.sushimarket.presentation.adapters.MediaAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.HorizontalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.models.FeedbackTags

class FeedbackFormController(
    private val binding: ViewFeedbackFormBinding,
    private val callback: FeedbackFormListener,
) {
    private val context = binding.root.context
    private val tagAdapter: FeedbackTagAdapter = FeedbackTagAdapter()
    /**
     * Both lambdas only forward to the listener, the second passing along the Uri it receives;
     * when each one fires is decided inside MediaAdapter.
     */
    private val addMediaAdapter: MediaAdapter = MediaAdapter(
        { callback.onAddMediaClick() },
        { callback.onDeleteMediaClick(it) },
    )
    /**
     * The controller owns this list; dataSource returns the same instance, read-only, rather than
     * a copy, so readers see every later updateTags replacement.
     */
    private val mutableDataSource: MutableList<FeedbackTags> = mutableListOf()
    val dataSource: List<FeedbackTags>
        get() = mutableDataSource
    /**
     * Reads the input at each access, so the value reflects whatever is typed at that moment.
     */
    val comment: String
        get() = binding.commentInput.text.toString()

    init {
        binding.tagsRecycler.run {
            // Wrapping flex rows let tags of different widths flow onto as many lines as needed,
            // aligned to the start edge.
            this.layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = tagAdapter
        }
        binding.addMediaRecycler.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(HorizontalSpaceItemDecoration(10))
            adapter = addMediaAdapter
        }
    }

    /**
     * The title toggles between the "what did you like" and "what can we improve" prompts. The
     * list is replaced rather than merged, so passing an empty list clears all tags.
     */
    fun updateTags(tags: List<FeedbackTags>, isPositive: Boolean) {
        binding.tagsTitle.setText(
            if (isPositive) R.string.what_did_you_particularly_like
            else R.string.what_can_we_improve
        )
        mutableDataSource.clear()
        mutableDataSource.addAll(tags)
        // Passes the controller's own backing list, not the caller's tags list.
        tagAdapter.setFeedbackData(mutableDataSource)
    }

    fun setMedia(mediaContent: List<Uri>) {
        addMediaAdapter.setData(mediaContent)
    }

    fun copyCommentToClipboard() {
        val text = binding.commentInput.text.toString()
        // With an empty comment nothing is copied and no toast appears.
        if (text.isEmpty()) return

        // The safe cast yields null if the service is not a ClipboardManager; the copy is then
        // skipped, and the toast below is shown either way.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("feedback", text)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(context, R.string.feedback_text_copied, Toast.LENGTH_SHORT).show()
    }
}
