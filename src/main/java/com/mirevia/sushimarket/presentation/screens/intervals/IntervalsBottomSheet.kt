/*
 * Shows a full-screen sheet for choosing a delivery interval, with a horizontal list of dates and
 * a vertical list of times, both filled by IntervalsPresenter through showDatesState and
 * showIntervalsState. Tapping a date asks the presenter to load that day's intervals. Tapping an
 * interval hands it to the callback and closes the sheet. The presenter must be injected before
 * onViewCreated, which reads isDelivery() for the title.
 */
package com.mirevia.sushimarket.presentation.screens.intervals

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.schemas.IntervalOutput
import com.mirevia.sushimarket.databinding.BottomSheetIntervalsBinding
import com.mirevia.sushimarket.presentation.adapters.IntervalDateAdapter
import com.mirevia.sushimarket.presentation.adapters.IntervalTimeAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.HorizontalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBindingBottomSheet
import com.mirevia.sushimarket.presentation.models.ViewState
import moxy.presenter.InjectPresenter

/**
 * Окно выбор интервала доставки.
 */
class IntervalsBottomSheet : BaseBindingBottomSheet<BottomSheetIntervalsBinding>(
    BottomSheetIntervalsBinding::inflate
),
    IntervalsView {

    interface IntervalsCallback {
        fun onValueSelected(interval: IntervalOutput?)
    }

    @InjectPresenter
    lateinit var presenter: IntervalsPresenter

    /**
     * Taken from the context in onAttach, and null if that context does not implement
     * IntervalsCallback; the sheet then still closes, but the chosen interval reaches no one.
     */
    private var callback: IntervalsCallback? = null

    /**
     * A date tap only starts loading; the intervals arrive later through showIntervalsState.
     */
    private val dateAdapter = IntervalDateAdapter { date ->
        presenter.loadIntervals(date)
    }

    private val timeAdapter = IntervalTimeAdapter {
        // The callback runs before dismiss, so the receiver gets the interval before the sheet
        // starts closing.
        callback?.onValueSelected(it)
        dismiss()
    }

    /** Признак показа окна на полный экран. Отображается полноэкранным */
    override val isFullScreen: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding()) {
            topBar.setOnBackClickListener { dismiss() }
            // The title depends on presenter.isDelivery(): true picks the delivery-time string,
            // false the other time string.
            topBar.title =
                getString(
                    when (presenter.isDelivery()) {
                        true -> R.string.activity_ordering_delivery_time
                        false -> R.string.activity_ordering_self_export_time
                    }
                )
            recyclerDate.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerDate.addItemDecoration(HorizontalSpaceItemDecoration(4))
            recyclerDate.adapter = dateAdapter
            recyclerTime.layoutManager = LinearLayoutManager(context)
            recyclerTime.addItemDecoration(VerticalSpaceItemDecoration(8))
            // With no item animator, replacing the intervals for another date shows no change
            // animations.
            recyclerTime.itemAnimator = null
            recyclerTime.adapter = timeAdapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves callback null instead of throwing when the context does not
        // implement the interface.
        this.callback = context as? IntervalsCallback
    }

    override fun showDatesState(state: ViewState<List<String>>) {
        with(requireBinding()) {
            // The shimmer shows only while loading and the list only with content; on error both
            // are hidden.
            shimmerViewDate.isVisible = state is ViewState.Loading
            recyclerDate.isVisible = state is ViewState.Content
            when (state) {
                is ViewState.Content -> dateAdapter.dates = state.data
                is ViewState.Error -> {
                }
                is ViewState.Loading -> {
                }
            }
        }
    }

    override fun showIntervalsState(state: ViewState<List<IntervalOutput>>) {
        with(requireBinding()) {
            // Each state shows exactly one of these three views; for example, Error shows
            // containerError with state.message and hides the shimmer and list.
            containerError.isVisible = state is ViewState.Error
            shimmerViewTime.isVisible = state is ViewState.Loading
            recyclerTime.isVisible = state is ViewState.Content
            when (state) {
                is ViewState.Content -> {
                    // Jumps back to the top so a newly chosen date's intervals start at the first
                    // item, not at the old scroll offset.
                    recyclerTime.scrollToPosition(0)
                    timeAdapter.intervals = state.data
                }
                is ViewState.Error -> {
                    textError.text = state.message
                }
                is ViewState.Loading -> {
                    /* Do nothing */
                }
            }
        }
    }
}
